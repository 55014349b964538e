package com.xm.ark.support.functions.jindou_pendant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Looper;
import android.view.View;

import com.obrifen.server.ctsdeceit.LooperWait;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.events.JindouReminChangeEvent;
import com.xm.ark.base.net.ServerAnswer;
import com.xm.ark.support.functions.jindou_pendant.view.JindouFloatView;
import com.xm.ark.support.functions.jindou_pendant.view.JindouFloatView2;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCountDownTimer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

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
    /** The countdown pendant as a layout inflates it: once no rewards remain it hides and its countdown stops. */
    @Test
    public void inflatedCountdownPendantStopsWhenRewardsRunOut() throws Exception {
        JindouFloatView2 pendant = shownCountdownPendant();
        EventBus.getDefault().post(new JindouReminChangeEvent(0));
        assertEquals(View.GONE, pendant.getVisibility());
        assertFalse(countdownOf(pendant).hasStarted());
    }

    /** The countdown pendant taken off the screen stops its countdown, and starts it again when put back. */
    @Test
    public void countdownStopsWhileThePendantIsOffTheScreen() throws Exception {
        JindouFloatView2 pendant = shownCountdownPendant();
        Activity activity = (Activity) pendant.getContext();
        activity.setContentView(new View(activity));
        assertFalse(countdownOf(pendant).hasStarted());
        activity.setContentView(pendant);
        assertTrue(countdownOf(pendant).hasStarted());
    }

    /** The countdown that ends at the day's last second counts down the next day, not the (spent) same one. */
    @Test
    public void countdownEndingAtTheDaysLastSecondCountsDownTheNextDay() throws Exception {
        JindouFloatView2 pendant = shownCountdownPendant();
        TimeZone zone = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // a zone in which it is now 23:59:59.100
        int offset = (int) (86_399_100L - Math.floorMod(now, 86_400_000L));
        TimeZone.setDefault(new SimpleTimeZone(offset, "end of day"));
        try {
            countdownOf(pendant).invokeFinish();
        } finally {
            TimeZone.setDefault(zone);
        }
        assertTrue(countdownOf(pendant).getMillisInFuture() > 86_000_000L);
    }

    /** The pendant's current countdown timer, as Robolectric records it. */
    private static ShadowCountDownTimer countdownOf(JindouFloatView2 pendant) throws Exception {
        Field timer = JindouFloatView2.class.getDeclaredField("countDownTimer");
        timer.setAccessible(true);
        return shadowOf((CountDownTimer) timer.get(pendant));
    }

    /** The countdown pendant as a layout inflates it, on the screen, shown once the server reports rewards left. */
    private static JindouFloatView2 shownCountdownPendant() throws Exception {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JindouFloatView2 pendant = new JindouFloatView2(activity);
        Method finishInflate = View.class.getDeclaredMethod("onFinishInflate");
        finishInflate.setAccessible(true);
        finishInflate.invoke(pendant);
        activity.setContentView(pendant);
        ServerAnswer.answer("{\"config\":3,\"remain\":3}");
        try {
            pendant.startListener(new SceneAdPath());
            LooperWait.idleUntil(() -> pendant.getVisibility() == View.VISIBLE, 50, 5000);
            assertEquals(View.VISIBLE, pendant.getVisibility());
        } finally {
            ServerAnswer.reset();
        }
        return pendant;
    }
}
