package com.xm.ark.support.functions.widget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xm.ark.adcore.core.AdCoreConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * G4: the widget guide waits for the widget config; the config request fails (blank address), the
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
        Fragment guide = null;
        for (int i = 0; i < 200 && guide == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            guide = activity.getSupportFragmentManager().findFragmentByTag(WidgetGuideDialog.class.getSimpleName());
        }
        assertNotNull(guide);
        assertTrue(guide instanceof WidgetGuideDialog);
        assertTrue(!skipped[0]);
    }
}
