package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.xm.ark.adcore.core.AdCoreConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The usage-time tracker counts the day's showings of the page it listens to, and only of that page.
 * (Its report of the timed minutes runs first a minute after the page shows.)
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityTimeTrackingTest {

    public static class ListenedPage extends Activity {
    }

    @Test
    public void showingsOfTheListenedPageAreCountedForTheDay() throws Exception {
        AdCoreConfig.setActiveFlags(RuntimeEnvironment.getApplication(), false);
        ActivityIntervalTracker tracker = new ActivityIntervalTracker(ListenedPage.class.getCanonicalName());
        Field count = ActivityIntervalTracker.class.getDeclaredField("dailyShowCount");
        count.setAccessible(true);
        int before = count.getInt(tracker);

        Activity page = Robolectric.buildActivity(ListenedPage.class).setup().get();
        tracker.onTargetActivityShown(page);
        tracker.onTargetActivityShown(Robolectric.buildActivity(Activity.class).setup().get());
        tracker.onTargetActivityShown(page);

        assertEquals(before + 2, count.getInt(tracker));
    }
}
