/*
 * Keeps a weak reference to the activity most recently created, started or resumed, and counts
 * started activities so that foreground and background switches can be posted on the EventBus. It
 * also forwards lifecycle events to an optional usage-time tracker. The static reference is shared
 * by all instances and read through getCurrentActivity. The counter relies on each
 * onActivityStarted being matched by an onActivityStopped. Coming to the foreground also starts
 * the device activator's prejudge step.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.xm.ark.deviceActivate.DeviceActivator;
import com.xm.ark.model.event.NotifyChangeForegroundEvent;
import com.xm.ark.standard.StandardValues;
import com.solvotor.shortvideo.StringDecoder;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

import unnamed.ActivityIntervalTracker;

final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak so a tracked activity can still be garbage collected; static so getCurrentActivity
     * works without an instance.
     */
    private static WeakReference<Activity> currentActivity;

    private boolean firstLaunch = true;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means no activity is
     * started, so the app is in the background.
     */
    private int startedCount;

    /**
     * Null when the params name no activity to listen for, so every use checks for null first.
     */
    private final ActivityIntervalTracker usageTimeTracker;

    ActivityTracker(SceneAdParams sceneParams) {
        String listenActivity = sceneParams == null ? null : sceneParams.getListenUsageTimeActivityFullName();
        if (TextUtils.isEmpty(listenActivity)) {
            usageTimeTracker = null;
        } else {
            usageTimeTracker = new ActivityIntervalTracker(listenActivity);
        }
    }

    static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /**
     * A reference to a different activity is cleared first, and a new reference is made whenever
     * the old one is missing or empty; passing the activity already tracked leaves the reference
     * unchanged.
     */
    private void trackActivity(Activity activity) {
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        activity.getLocalClassName();
        trackActivity(activity);

        String activityClass = activity.getClass().getName();
        if (AdCoreConfig.getParams() != null && AdCoreConfig.getParams().getMainActivityClass() != null) {
            TextUtils.equals(AdCoreConfig.getParams().getMainActivityClass().getName(), activityClass);
        }
        if (usageTimeTracker != null) {
            usageTimeTracker.onTargetActivityShown(activity);
        }

        if (firstLaunch) {
            firstLaunch = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        activity.getLocalClassName();
        trackActivity(activity);

        // first started activity: the app came to the foreground
        if (++startedCount == 1) {
            // Example: starting an activity from the background moves startedCount from 0 to 1, so
            // this runs; starting a second one moves it to 2 and skips it.
            DeviceActivator.getInstance().startPrejudge();
            EventBus.getDefault().post(new NotifyChangeForegroundEvent(1));
        }
        if (usageTimeTracker != null) {
            usageTimeTracker.onActivityResumed(activity);
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        activity.getLocalClassName();
        trackActivity(activity);
        StandardValues.recordResumed(activity);

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // last stopped activity: the app went to the background
        if (--startedCount == 0) {
            // Code 2 pairs with code 1 posted on foreground entry; two started activities stopping
            // in turn move the count 2, 1, 0, and only the last stop posts.
            EventBus.getDefault().post(new NotifyChangeForegroundEvent(2));
        }

        if (usageTimeTracker != null) {
            // Gets the count after the decrement, so the tracker can see whether any activity is
            // still started.
            usageTimeTracker.onActivityPaused(activity, startedCount);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the tracked one, so destroying some other
        // activity keeps the current reference.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
    }

}
