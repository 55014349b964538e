package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * OAID from the system identifier service; a device without it gives no OAID.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentifiersTest {

    @Test
    public void deviceWithoutIdentifierServiceHasNoOaid() {
        OaidHelper helper = OaidHelper.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(helper.isSupported());
        assertNull(helper.getOaid());
    }

    @Test
    public void idRequestIsAnsweredByTheWorkerThreadBeforeTheTimeout() {
        OaidHelper helper = OaidHelper.getInstance(RuntimeEnvironment.getApplication());
        long start = System.nanoTime();
        helper.requestId(0, null);
        long elapsedMs = (System.nanoTime() - start) / 1_000_000L;
        // the worker queried the (absent) provider and woke the caller instead of the 2 s timeout
        assertTrue("took " + elapsedMs + " ms", elapsedMs < 1500);
    }
}
