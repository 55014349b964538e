package com.quavafen.web.handle.lottery;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavafen.web.handle.ecpm.EcpmAdPagesTest;

import com.xm.ark.adcore.core.AdCoreConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;


/**
 * The lottery page opens from its start call, asks the ad core for its video and, with no ad, records the
 * load failure and closes. The result is signed only with the lottery key, which is hidden: nothing is signed.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryAdPageTest {

    final EcpmAdPagesTest.Recorder recorder = new EcpmAdPagesTest.Recorder();

    @Before
    public void register() {
        // the result is stored in the ad core's prefs, then posted
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        EventBus.getDefault().register(recorder);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(recorder);
    }

    private LotteryAdActivity open() {
        LotteryAdActivity.start(RuntimeEnvironment.getApplication(), "p3");
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(LotteryAdActivity.class, started).setup().get();
    }

    @Test
    public void pageWithNoAdClosesItself() {
        LotteryAdActivity page = open();
        EcpmAdPagesTest.waitForNoAd(recorder);
        assertTrue(page.isFinishing());
    }

    @Test
    public void closedAdClosesThePageAndBlankLotteryKeySignsNothing() {
        LotteryAdActivity page = open();
        new LotteryAdListener(page).onAdClosed();
        assertTrue(page.isFinishing());

        recorder.codes.clear();
        new LotteryAdResponse(page).onSuccess(1700000000000L);
        assertTrue(recorder.codes.isEmpty());
        assertTrue(page.callbackBean.getSignE() == null || page.callbackBean.getSignE().isEmpty());
    }
}
