package com.solvotor.shortvideo.module.ecpm;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * The eCPM video page opens from its start call, asks the ad core for its video, and, with no ad to
 * show (the SDK backend is hidden), closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class EcpmVideoPageTest {

    @Test
    public void pageWithNoAdClosesItself() throws InterruptedException {
        EcpmVideoActivity.startActivity(RuntimeEnvironment.getApplication(), "v1");
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EcpmVideoActivity page = Robolectric.buildActivity(EcpmVideoActivity.class, started).setup().get();
        // the ad core's failure comes back from its request thread, then is posted to the main looper with a delay
        for (int step = 0; step < 100 && !page.isFinishing(); step++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertTrue(page.isFinishing());
    }
}
