package com.solvotor.shortvideo.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.arouter.exception.HandlerException;

import org.junit.Test;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.AppStateHolder;

/** C4: the exit detainment screen's Stay button closes it; C5: the reward page's reward button and ad; A6: in the blocked state its redirect takes the hidden route, which fails. */
@RunWith(RobolectricTestRunner.class)
public class BackDetainmentTest {

    @Before
    public void launched() {
        // the launch screen ran first, as on a device (LaunchActivity sets the launch state)
        AppStateHolder.getInstance().setLaunchState(1);
    }

    @Test
    public void stayClosesTheDetainmentScreen() {
        BackDetainmentActV2 activity = Robolectric.buildActivity(BackDetainmentActV2.class).setup().get();
        assertEquals("Exit", ((TextView) activity.findViewById(com.obrifen.server.ctsdeceit.R.id.exit_button)).getText().toString());
        activity.findViewById(com.obrifen.server.ctsdeceit.R.id.stay_button).performClick();
        assertTrue(activity.isFinishing());
        BackDetainmentActV2Style2 style2 = Robolectric.buildActivity(BackDetainmentActV2Style2.class).setup().get();
        assertEquals("Stay", ((TextView) style2.findViewById(com.obrifen.server.ctsdeceit.R.id.stay_button)).getText().toString());
    }

    @Test
    public void rewardButtonAsksTheHiddenBackendAndTheAdClosesTheRewardedPage() {
        BackDetainmentAct activity = Robolectric.buildActivity(BackDetainmentAct.class).setup().get();
        assertEquals("Reward", ((TextView) activity.findViewById(com.obrifen.server.ctsdeceit.R.id.reward_button)).getText().toString());
        activity.findViewById(com.obrifen.server.ctsdeceit.R.id.reward_button).performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // the calendar request fails and the ad request (hidden position) brings no ad: nothing is granted or shown
        assertFalse(activity.rewardGranted);
        assertFalse(activity.adLoaded);
        assertFalse(activity.isFinishing());

        // once a reward was granted, the ad layer's close returns to the app instead of exiting it
        BackDetainmentAdListener listener = new BackDetainmentAdListener(activity);
        listener.onAdLoaded();
        assertTrue(activity.adLoaded);
        activity.rewardGranted = true;
        listener.onAdClosed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blockedStateRedirectFailsOnTheHiddenRoute() {
        // a fresh process that Android starts without the launch screen
        AppStateHolder.getInstance().setLaunchState(-1);
        assertThrows(HandlerException.class,
                () -> Robolectric.buildActivity(BackDetainmentActV2.class).create());
    }
}
