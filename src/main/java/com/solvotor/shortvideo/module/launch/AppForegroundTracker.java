/*
 * Tracks the app moving between background and foreground. For activities outside a filtered set,
 * it saves the time the app went to the background and sends a tracking event. On the next
 * foreground it compares that time with now to tell a short switch from a longer absence. Coming
 * back through MainActivity clears the saved time instead.
 */
package com.solvotor.shortvideo.module.launch;

import android.app.Activity;

import com.tools.base.utils.MmkvStore;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.main.MainActivity;

import unnamed.AppStateMonitor;
import unnamed.EventTracker;

public class AppForegroundTracker implements AppStateMonitor.Listener {
    private static final String TAG = AppForegroundTracker.class.getSimpleName();
    private static final String activityNameFilterA = StringDecoder.decode("");
    private static final String activityNameFilterB = StringDecoder.decode("");
    private static AppForegroundTracker instance;
    /**
     * Zero means no background time is held. onAppBackground sets it, and MainActivity coming to
     * the foreground clears it.
     */
    private long backgroundTimestamp;

    private AppForegroundTracker() {
    }

    /**
     * The second check inside the class lock ensures that at most one instance is created.
     */
    public static AppForegroundTracker getInstance() {
        if (instance == null) {
            synchronized (AppForegroundTracker.class) {
                if (instance == null) {
                    instance = new AppForegroundTracker();
                }
            }
        }
        return instance;
    }

    /**
     * True when the canonical name exists and contains neither filter, when the local class name
     * contains any listed fragment, or for the launch, launch-ad and main screens. A class with no
     * canonical name, such as an anonymous one, can match only through the later tests.
     */
    private boolean isIgnoredActivity(Activity activity) {
        String canonicalClassName = activity.getClass().getCanonicalName();
        return (canonicalClassName != null && !canonicalClassName.contains(activityNameFilterA) && !canonicalClassName.contains(activityNameFilterB)) || activity.getLocalClassName().contains(StringDecoder.decode("")) || activity.getLocalClassName().contains(StringDecoder.decode("")) || activity.getLocalClassName().contains(StringDecoder.decode("")) || (activity instanceof LaunchActivity) || (activity instanceof LaunchAdActivity) || (activity instanceof MainActivity) || activity.getLocalClassName().contains(StringDecoder.decode("")) || activity.getLocalClassName().contains(StringDecoder.decode("")) || activity.getLocalClassName().contains(StringDecoder.decode("")) || activity.getLocalClassName().contains(StringDecoder.decode("")) || activity.getLocalClassName().contains(StringDecoder.decode("")) || activity.getLocalClassName().contains(StringDecoder.decode("")) || activity.getLocalClassName().contains(StringDecoder.decode("")) || activity.getLocalClassName().contains(StringDecoder.decode("")) || activity.getLocalClassName().contains(StringDecoder.decode("")) || activity.getLocalClassName().contains(StringDecoder.decode("")) || activity.getLocalClassName().contains(StringDecoder.decode("")) || activity.getLocalClassName().contains(StringDecoder.decode(""));
    }

    @Override
    public void onAppForeground(Activity activity) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        activity.getLocalClassName();
        if (isIgnoredActivity(activity)) {
            if (activity instanceof MainActivity) {
                this.backgroundTimestamp = 0;
                return;
            }
            return;
        }
        StringDecoder.decode("");
        // more than ten seconds in the background counts as a return to the app
        if (this.backgroundTimestamp <= 0 || System.currentTimeMillis() - this.backgroundTimestamp <= 10 * 1000) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
        }
    }

    @Override
    public void onAppBackground(Activity activity) {
        System.currentTimeMillis();
        // Reset to 0 on every background event, whether the activity is ignored or not.
        MmkvStore.putLong(StringDecoder.decode(""), 0L);
        if (!isIgnoredActivity(activity)) {
            this.backgroundTimestamp = System.currentTimeMillis();
            EventTracker.track(StringDecoder.decode(""));
            StringDecoder.decode("");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
