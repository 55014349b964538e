package com.xm.ark.support.functions.video_ad_transition;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The ad transition without an ad position (and without the SDK's floating-draw config) ends by itself
 * and tells the caller; no "watch an ad" dialog stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTransitionJobTest {

    @Test
    public void transitionWithoutAdEndsAndTellsTheCaller() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoAdTransitionBean bean = new VideoAdTransitionBean();
        bean.setCoin(20);
        final boolean[] dismissed = {false};
        VideoAdTransitionController.getIns().showTransitionIfNeed(activity, bean, () -> dismissed[0] = true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(dismissed[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }
}
