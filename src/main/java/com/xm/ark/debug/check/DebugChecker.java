/*
 * Lazily created singleton that checks once per process whether the host app is debuggable while
 * debug mode is on, and logs a warning when it is not.
 */
package com.xm.ark.debug.check;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * 调试模式下的接入检查
 */
public class DebugChecker {

    private static final String TAG = "DebugChecker";

    private static volatile DebugChecker sInstance;

    private boolean checked;

    public static DebugChecker getInstance() {
        if (sInstance == null) {
            synchronized (DebugChecker.class) {
                if (sInstance == null) {
                    sInstance = new DebugChecker();
                }
            }
        }
        return sInstance;
    }

    /**
     * 调试开关打开时检查一次：正式包（不可调试）不应打开调试模式
     */
    public synchronized boolean check(Application application) {
        // After the first call, and for a null application, the result is always true, so only the
        // first real call can report false.
        if (checked || application == null) {
            return true;
        }
        checked = true;
        // FLAG_DEBUGGABLE is set when the manifest marks the app as debuggable.
        boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (!debuggable) {
            Log.w(TAG, "debug mode is on in a release build: " + application.getPackageName());
        }
        return debuggable;
    }
}
