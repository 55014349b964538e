package com.quavafen.web.handle.ecpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdEvent;

/**
 * The eCPM reward and splash pages open from their start calls, ask the ad core for their ad and, with
 * no ad (stand-ins), hand the page a failure callback and close. A closed ad asks for the server time to sign
 * the eCPM; the sign keys are hidden, so only the request's failure is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class EcpmAdPagesTest {

    public static class Recorder {
        public final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(AdEvent event) {
            try {
                codes.add(new JSONObject(event.getData().getValue()).getInt("code"));
            } catch (Exception ignored) {
            }
        }
    }

    final Recorder recorder = new Recorder();

    /** the ad core answers from its network thread; then the page closes after its delay */
    public static void waitForNoAd(Recorder recorder) {
        for (int i = 0; i < 200 && !recorder.codes.contains(2); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(recorder.codes.contains(2));
    }
    final List<String> closed = new ArrayList<>();

    @Before
    public void register() {
        EventBus.getDefault().register(recorder);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(recorder);
    }

    private EcpmAdActivity openRewardPage() {
        EcpmAdActivity.start(RuntimeEnvironment.getApplication(), "p1", new EcpmAdActivity.AdCallback() {
            public void onAdLoad(String adPosition, double ecpm) {
            }

            public void onAdClick(String adPosition) {
            }

            public void onVideoComplete(String adPosition) {
            }

            public void onAdClose(String adPosition) {
                closed.add(adPosition);
            }
        });
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(EcpmAdActivity.class, started).setup().get();
    }

    @Test
    public void rewardPageWithNoAdReportsLoadFailureAndCloses() {
        EcpmAdActivity page = openRewardPage();
        waitForNoAd(recorder);
        assertTrue(page.isFinishing());
    }

    @Test
    public void closedAdTellsTheCallerAndClosesThePage() {
        EcpmAdActivity page = openRewardPage();
        new EcpmAdListener(page).onAdClosed();
        assertEquals("p1", closed.get(0));
        assertTrue(page.isFinishing());
    }

    @Test
    public void signRequestFailureIsReportedAndBlankKeysSignNothing() {
        EcpmAdActivity page = openRewardPage();
        recorder.codes.clear();
        new EcpmSignResponse(page).onSuccess(1700000000000L);
        assertTrue(recorder.codes.isEmpty());
        new EcpmSignResponse(page).onFailure("", "");
        assertEquals(Integer.valueOf(1), recorder.codes.get(0));
    }

    @Test
    public void splashPageWithNoAdReportsLoadFailureAndCloses() {
        EcpmSplashAdActivity.start(RuntimeEnvironment.getApplication(), "p2");
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EcpmSplashAdActivity page = Robolectric.buildActivity(EcpmSplashAdActivity.class, started).setup().get();
        waitForNoAd(recorder);
        assertTrue(page.isFinishing());
    }
}
