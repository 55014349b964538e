/*
 * Writes an action string to logcat at info level.
 */
package com.tools.base.utils;

import android.util.Log;

/**
 * 用户操作日志
 */
public class ActionLogger {
    private static final String TAG = "ActionLogger";

    public static void log(String action) {
        // A null action is logged as an empty string.
        Log.i(TAG, action == null ? "" : action);
    }
}
