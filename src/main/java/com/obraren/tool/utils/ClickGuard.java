/*
 * Shared throttle for clicks: one static timestamp across the app decides whether a click counts.
 */
package com.obraren.tool.utils;

import android.os.SystemClock;

/**
 * 防重复点击：两次有效点击至少间隔 MIN_INTERVAL 毫秒
 */
public class ClickGuard {
    private static final long MIN_INTERVAL = 500L;
    private static long lastClickTime;

    /**
     * Uses elapsedRealtime, so changes to the wall clock do not affect it. A rejected click does
     * not move the timestamp, so the window runs from the last accepted click. Example: clicks at
     * 1000, 1300 and 1600 ms give true, false, true. A timestamp of 0 means no earlier click, so
     * the first call always passes.
     */
    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
