/*
 * Measures how long the user stays in the app once a target activity has first resumed, and keeps
 * a per-day count in shared preferences. That first resume starts a PausableTimer running
 * TimeoutTask, created with the values 60000 and 180000. Each tick saves the counters and hands
 * the elapsed time and count to EventReportTask on a worker thread. toggleTiming then runs on the
 * main thread to restart or clear the start time. The lifecycle callbacks pause and resume the
 * same timer and share these fields with the tick path.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.obraren.tool.utils.ThreadUtils2;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Calendar;

public class ActivityIntervalTracker {

    static final String TAG = StringDecoder.decode("");
    private final String targetActivityName;
    /**
     * Zero means no interval is being timed; otherwise it holds the wall-clock milliseconds when
     * the current interval began.
     */
    private long activityStartTime;
    private long lastDuration;
    private int dailyShowCount;
    /**
     * Stores only the day of the year, so the same day number in two different years counts as the
     * same day.
     */
    private int lastDayOfYear;
    private SharePrefenceUtils prefs;
    /**
     * Stays null until the target activity first resumes; every lifecycle callback does nothing
     * while it is null.
     */
    private PausableTimer timer;
    private final Runnable uiRunnable;
    /**
     * Set on pause so that a tick arriving while the app is away leaves the start time at 0
     * instead of starting a new interval.
     */
    private boolean skipNextReset;

    // Reports the elapsed time, then restarts timing on the UI thread.
    private class TimeoutTask implements Runnable {
        TimeoutTask() {
        }

        @Override
        public void run() {
            ActivityIntervalTracker.onTick(ActivityIntervalTracker.this);
            ThreadUtils2.runOnMainThread(uiRunnable);
        }
    }

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    // Activities whose simple name contains one of these are not timed.
    public static final String[] excludedClassNames =  {
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    };

    public ActivityIntervalTracker(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        this.uiRunnable = this::toggleTiming;
        this.activityStartTime = 0L;
        this.lastDuration = 0L;
        this.skipNextReset = false;
        this.prefs = new SharePrefenceUtils(AdCoreConfig.getApplication(), StringDecoder.decode(""));
        this.dailyShowCount = this.prefs.getInt(StringDecoder.decode(""));
        this.lastDayOfYear = this.prefs.getInt(StringDecoder.decode(""));
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // A new day zeroes the count in memory only; it is persisted at the next saveCounters
        // call.
        if (this.lastDayOfYear != currentDay) {
            this.dailyShowCount = 0;
            this.lastDayOfYear = currentDay;
        }
    }

    private void saveCounters() {
        this.prefs.putInt(StringDecoder.decode(""), this.dailyShowCount);
        this.prefs.putInt(StringDecoder.decode(""), this.lastDayOfYear);
    }

    static void onTick(ActivityIntervalTracker tracker) {
        // Measures from the last restart of the interval, since toggleTiming resets
        // activityStartTime after each tick.
        tracker.lastDuration = tracker.computeElapsed();
        // Passing false leaves a same-day count unchanged. If the day has changed since the last
        // count, for example from day 10 to day 11, the count becomes 1.
        tracker.updateDailyCount(false);
        tracker.saveCounters();
        CommonCachedExecutors.runInThread(new EventReportTask(tracker.lastDuration, tracker.dailyShowCount));
    }

    private long computeElapsed() {
        return System.currentTimeMillis() - this.activityStartTime;
    }

    private boolean isExcludedClass(String className) {
        for (String excluded : excludedClassNames) {
            // Substring match on the simple name, case-sensitive, so any name containing an entry
            // is excluded.
            if (className.contains(excluded)) {
                return true;
            }
        }
        return false;
    }

    private void updateDailyCount(boolean incrementIfSameDay) {
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        boolean isSameDay = this.lastDayOfYear == currentDay;
        if (isSameDay) {
            if (incrementIfSameDay) {
                this.dailyShowCount++;
            }
        } else {
            // On a new day the count starts at 1 whatever the flag is, because this call is itself
            // the first count of that day.
            this.dailyShowCount = 1;
            this.lastDayOfYear = currentDay;
        }
    }

    public void onActivityResumed(Activity activity) {
        if (this.timer == null && activity.getClass().getCanonicalName().equals(this.targetActivityName)) {
            this.timer = new PausableTimer();
            this.timer.start(new TimeoutTask(), 60000L, 180000L);
            StringDecoder.decode("");
        }
        boolean timerActive = this.timer != null;
        if (timerActive) {
            StringDecoder.decode("");
            // If an interval is already running, it only refreshes lastDuration and does not
            // restart timing.
            if (this.activityStartTime != 0) {
                this.lastDuration = computeElapsed();
                StringDecoder.decode("");
                long seconds = this.lastDuration / 1000L;
                StringDecoder.decode("");
            } else {
                String simpleName = activity.getClass().getSimpleName();
                // Timing restarts only on a non-excluded activity, and resuming the timer here
                // undoes the pause done in onActivityPaused.
                if (!isExcludedClass(simpleName)) {
                    this.activityStartTime = System.currentTimeMillis();
                    this.skipNextReset = false;
                    if (this.timer != null) {
                        this.timer.resume();
                    }
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                }
            }
        }
    }

    public void toggleTiming() {
        StringDecoder.decode("");
        // Uses the flag to tell a paused app, whose start time stays 0, from a running one, which
        // begins a fresh interval for the next tick.
        this.activityStartTime = this.skipNextReset ? 0L : System.currentTimeMillis();
        this.skipNextReset = false;
        this.lastDuration = 0L;
    }

    public void onTargetActivityShown(Activity activity) {
        if (!activity.getClass().getCanonicalName().equals(this.targetActivityName)) {
            return;
        }
        // Passing true adds one on the same day, or starts at 1 on a new day, and the result is
        // saved at once.
        updateDailyCount(true);
        saveCounters();
    }

    public void onActivityPaused(Activity activity, int paramsCount) {
        boolean timerActive = this.timer != null;
        if (!timerActive) {
            return;
        }
        this.lastDuration = computeElapsed();
        // Only when paramsCount is 0 does the pause stop timing; otherwise it just records the
        // duration.
        if (paramsCount == 0) {
            String simpleName = activity.getClass().getSimpleName();
            // An excluded activity returns without pausing, so the current interval keeps running.
            if (isExcludedClass(simpleName)) {
                StringDecoder.decode("");
                activity.getClass().getSimpleName();
                return;
            }
            StringDecoder.decode("");
            this.skipNextReset = true;
            this.activityStartTime = 0L;
            this.timer.pause();
        }
        StringDecoder.decode("");
        long seconds = this.lastDuration / 1000L;
        StringDecoder.decode("");
    }

}
