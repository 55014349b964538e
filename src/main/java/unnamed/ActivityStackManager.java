/*
 * Keeps a process-wide list of activities that callers register with pushActivity, so they can
 * later be looked up by class name or finished one at a time or by exact class. The singleton and
 * the list are both created lazily on first use without synchronization. Before any push, lookups
 * return null and the finish methods do nothing.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStackManager {
    private static ActivityStackManager instance;
    private static Stack<Activity> activityStack;


    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * Scans from the oldest push to the newest and returns the first activity whose runtime class
     * name equals name, so when the same class is registered twice the earlier one wins.
     */
    public Activity getActivity(String name) {
        if (activityStack == null) {
            return null;
        }
        for (Activity activity : activityStack) {
            if (activity != null && TextUtils.equals(activity.getClass().getName(), name)) {
                return activity;
            }
        }
        return null;
    }


    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * Removes only the first matching entry, then finishes the activity even if it was never
     * pushed, provided the list already exists.
     */
    public void finishActivity(Activity activity) {
        if (activityStack == null) {
            return;
        }
        activityStack.remove(activity);
        activity.finish();
    }

    /**
     * Uses an exact class match, so subclasses of classType are kept; removing through the
     * iterator avoids a ConcurrentModificationException during the scan.
     */
    public void finishActivitiesOf(Class<?> classType) {
        if (activityStack == null) {
            return;
        }
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null) {
                if (activity.getClass().equals(classType)) {
                    activity.finish();
                    iterator.remove();
                }
            }
        }
    }

}
