package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;

/**
 * The request rules that the server's upload config sets. The frequency guard refuses (6) a request once the
 * window holds as many finished and pending requests as allowed; the fill interceptor skips (5) a white-listed
 * position that was already shown today. (The position and source names they compare with are hidden, so blank.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdRequestRulesTest {

    @Test
    public void frequencyGuardLimitsRequestsWithinItsWindow() {
        AdRequestFrequencyGuard guard = new AdRequestFrequencyGuard();
        assertEquals(0, guard.check("csj", "", "a1", false, false));

        guard.setLimits(60, 2);
        guard.onAdRequested("csj", "a1", "");
        guard.onAdFinished("csj", "a1", "", 0, "");
        assertEquals(0, guard.check("csj", "", "a2", false, false));
        guard.onAdRequested("csj", "a2", "");
        assertEquals(6, guard.check("csj", "", "a3", false, false));
        // a cached ad is no request
        assertEquals(0, guard.check("csj", "", "a3", true, false));

        guard.onAdFinished("csj", "a2", "", 0, "");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        assertEquals(0, guard.check("csj", "", "a3", false, false));
    }

    @Test
    public void interceptorSkipsAWhiteListedPositionShownToday() {
        AdInterceptor interceptor = new AdInterceptor();
        assertEquals(0, interceptor.shouldIntercept("p1", "", "vip", false, false));

        interceptor.configure(100, Collections.singletonList("vip"));
        assertEquals(0, interceptor.shouldIntercept("p1", "", "vip", false, false));
        interceptor.onEvent("x", "p1", "", 20001, "");
        assertEquals(5, interceptor.shouldIntercept("p1", "", "vip", false, false));
        assertEquals(0, interceptor.shouldIntercept("p1", "", "other", false, false));
        assertEquals(0, interceptor.shouldIntercept("p1", "", "vip", true, false));

        // any other event of the position clears it
        interceptor.onEvent("x", "p1", "", 1, "");
        assertEquals(0, interceptor.shouldIntercept("p1", "", "vip", false, false));

        interceptor.configure(0, Collections.singletonList("vip"));
        interceptor.onEvent("x", "p1", "", 20001, "");
        assertEquals(0, interceptor.shouldIntercept("p1", "", "vip", false, false));
    }
}
