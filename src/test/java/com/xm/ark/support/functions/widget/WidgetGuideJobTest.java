package com.xm.ark.support.functions.widget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obrifen.server.ctsdeceit.LooperWait;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xm.ark.adcore.core.AdCoreConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The widget guide waits for the widget config; the config request fails (blank address), the
 * stored defaults allow the guide, so it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetGuideJobTest {

    @Test
    public void guideShowsAfterTheConfigRequestFails() throws Exception {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        com.xm.ark.deviceActivate.FreshDevice.reset(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WidgetApi.prepare(activity, null);
        final boolean[] skipped = {false};
        WidgetApi.checkAndShowGuideConfirmDialog(activity, activity.getSupportFragmentManager(), new WidgetApi.CheckCallback() {
            @Override
            public void onSkipShow() {
                skipped[0] = true;
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        String tag = WidgetGuideDialog.class.getSimpleName();
        LooperWait.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null, 25, 5000);
        Fragment guide = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(guide);
        assertTrue(guide instanceof WidgetGuideDialog);
        assertTrue(!skipped[0]);
    }
}
