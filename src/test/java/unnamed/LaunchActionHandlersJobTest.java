package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launch-action handlers read the action name under a hidden key; with it blank no handler
 * of the chain claims an action, so nothing opens (main page, named page, idiom, wheel, withdraw, Tuia).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActionHandlersJobTest {

    @Test
    public void blankActionKeyLeavesEveryActionUnclaimed() {
        Application app = RuntimeEnvironment.getApplication();
        ChainedCheckHandler[] chain = {new OpenMainHandler(), new ActivityOpenHandler(), new IdiomLaunchHandler(),
                new WheelSchemeHandler(), new WithdrawAction(), new TuiaAdJsonHandler()};
        for (int i = 0; i + 1 < chain.length; i++) {
            chain[i].setNext(chain[i + 1]);
        }
        assertFalse(chain[0].shouldHandle(app, "{\"\":\"main\",\"param\":{\"url\":\"x\"}}"));
        assertFalse(chain[0].shouldHandle(app, "{}"));
        assertFalse(chain[0].shouldHandle(app, "not json"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
