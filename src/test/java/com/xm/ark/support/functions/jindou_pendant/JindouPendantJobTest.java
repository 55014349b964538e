package com.xm.ark.support.functions.jindou_pendant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.events.JindouReminChangeEvent;
import com.xm.ark.support.functions.jindou_pendant.view.JindouFloatView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The gold-bean pendant stays hidden until it listens and hears that rewards remain; none left hides it.
 */
@RunWith(RobolectricTestRunner.class)
public class JindouPendantJobTest {

    @Test
    public void pendantShowsWhileRewardsRemain() {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JindouFloatView pendant = new JindouFloatView(activity);
        activity.setContentView(pendant);
        EventBus.getDefault().post(new JindouReminChangeEvent(3));
        assertEquals(View.GONE, pendant.getVisibility());
        pendant.startListener(new SceneAdPath());
        EventBus.getDefault().post(new JindouReminChangeEvent(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, pendant.getVisibility());
        EventBus.getDefault().post(new JindouReminChangeEvent(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, pendant.getVisibility());
    }
}
