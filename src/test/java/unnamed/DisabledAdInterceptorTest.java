package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The disabled interceptor never claims a launch action; the chain hands it on.
 */
@RunWith(RobolectricTestRunner.class)
public class DisabledAdInterceptorTest {

    private static final String ACTION = "{\"launch\":\"main\"}";

    @Test
    public void neverClaimsAnActionAndPassesItDownTheChain() {
        Context context = RuntimeEnvironment.getApplication();
        ChainedCheckHandler interceptor = new DisabledAdInterceptor();
        assertFalse(interceptor.shouldHandle(context, ACTION));

        String[] seen = new String[1];
        interceptor.setNext(new ChainedCheckHandler() {
            @Override
            public boolean matches(Context c, String action) {
                seen[0] = action;
                return true;
            }
        });
        assertTrue(interceptor.shouldHandle(context, ACTION));
        assertEquals(ACTION, seen[0]);
    }

    @Test
    public void noOpPolicyAfterTheInterceptorLeavesTheActionUnhandled() {
        ChainedCheckHandler interceptor = new DisabledAdInterceptor();
        interceptor.setNext(new NoOpPolicy());
        assertFalse(interceptor.shouldHandle(RuntimeEnvironment.getApplication(), ACTION));
    }
}
