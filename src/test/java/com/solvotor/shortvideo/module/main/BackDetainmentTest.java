package com.solvotor.shortvideo.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.alibaba.android.arouter.exception.HandlerException;
import com.obraren.tool.network.core.ResponseParser;
import com.obraren.tool.network.response.IResponse;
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

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdSwitchConfig;
import unnamed.AppStateHolder;
import unnamed.RewardCallback;

/** Back on the main page opens the exit page, then its second style; Stay closes each; the reward page's reward button and ad, and its calendar answer without data or time; in the blocked state its redirect takes the hidden route, which fails. */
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
    public void calendarAnswerWithoutDataOrTimeStillGrantsTheReward() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        List<String> results = new ArrayList<>();
        RewardCallback reward = new RewardCallback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailure() {
                results.add("failure");
            }
        };
        // the reward button's calendar request (RewardApiKt.fetchCalendar) answers with no data, then with no time
        Constructor<?> answer = Class.forName("com.solvotor.shortvideo.module.video.model.RewardApiKt$fetchCalendar$1")
                .getDeclaredConstructor(RewardCallback.class);
        answer.setAccessible(true);
        ResponseParser.deliver("{\"code\":200}", (IResponse<?>) answer.newInstance(reward));
        ResponseParser.deliver("{\"code\":200,\"data\":{\"calendarList\":[]}}", (IResponse<?>) answer.newInstance(reward));
        assertEquals(Arrays.asList("success", "success"), results);
    }

    @Test
    public void blockedStateRedirectFailsOnTheHiddenRoute() {
        // a fresh process that Android starts without the launch screen
        AppStateHolder.getInstance().setLaunchState(-1);
        assertThrows(HandlerException.class,
                () -> Robolectric.buildActivity(BackDetainmentActV2.class).create());
    }
}
