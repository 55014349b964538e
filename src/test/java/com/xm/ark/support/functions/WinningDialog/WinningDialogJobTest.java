package com.xm.ark.support.functions.WinningDialog;

import static org.junit.Assert.assertEquals;

import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.support.functions.WinningDialog.controller.WinningDialogController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The winning dialog's third-party double answers "failed" (the dialog then closes)
 * when the host's double request names no address.
 */
@RunWith(RobolectricTestRunner.class)
public class WinningDialogJobTest {

    public static class Recorder {
        final List<Integer> whats = new ArrayList<>();

        @Subscribe
        public void on(ThirdPartyDataEvent event) {
            whats.add(event.getWhat());
        }
    }

    @Test
    public void doubleRequestWithoutAddressReportsFailure() {
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        try {
            WinningDialogController.getIns(RuntimeEnvironment.getApplication()).thirdPartyDouble("{}");
            assertEquals(1, recorder.whats.size());
            assertEquals(2, (int) recorder.whats.get(0));
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
    }
}
