package com.solvotor.shortvideo.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.exception.HandlerException;
import com.obrifen.server.ctsdeceit.R;
import com.tencent.mmkv.MMKV;
import com.tools.base.utils.MmkvStore;

import org.junit.Test;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.AdSwitchConfig;
import unnamed.AppStateHolder;

/** Back on the main page opens the exit page, then its second style; Stay closes each; the reward page's reward button and ad; in the blocked state its redirect takes the hidden route, which fails. */
@RunWith(RobolectricTestRunner.class)
public class BackDetainmentTest {

    @Before
    public void launched() {
        // the launch screen ran first, as on a device (LaunchActivity sets the launch state)
        AppStateHolder.getInstance().setLaunchState(1);
    }

    @Test
    public void backOnTheMainPageOpensTheExitPageThenItsSecondStyle() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // a fresh device: the "first exit page shown" flag (hidden key) is unset
        MmkvStore.putBoolean("", false);
        boolean switchOn = AdSwitchConfig.isEnabled();
        AdSwitchConfig.setEnabled(false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            main.get().onBackPressed();
            Intent first = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(BackDetainmentActV2.class.getName(), first.getComponent().getClassName());
            BackDetainmentActV2 page = Robolectric.buildActivity(BackDetainmentActV2.class, first).setup().get();
            page.findViewById(R.id.stay_button).performClick();
            assertTrue(page.isFinishing());

            main.get().onBackPressed();
            Intent second = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(BackDetainmentActV2Style2.class.getName(), second.getComponent().getClassName());
            BackDetainmentActV2Style2 style2 = Robolectric.buildActivity(BackDetainmentActV2Style2.class, second).setup().get();
            style2.findViewById(R.id.stay_button).performClick();
            assertTrue(style2.isFinishing());

            // the third back leaves the main page
            main.get().onBackPressed();
            assertTrue(main.get().isFinishing());
        } finally {
            main.pause().stop().destroy();
            AdSwitchConfig.setEnabled(switchOn);
            MmkvStore.putBoolean("", false);
        }
    }

    @Test
    public void rewardButtonAsksTheHiddenBackendAndTheAdClosesTheRewardedPage() {
        BackDetainmentAct activity = Robolectric.buildActivity(BackDetainmentAct.class).setup().get();
        activity.findViewById(R.id.reward_button).performClick();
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
