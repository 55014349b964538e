/*
 * Records launches in MmkvStore. The first-launch time is written once, while the last-launch time
 * and the count update on every call.
 */
package com.tools.base.utils;

/**
 * 记录应用启动：启动次数、首次与最近一次启动时间
 */
public class LaunchHelper {
    static final String KEY_LAUNCH_COUNT = "launch_count";
    static final String KEY_FIRST_LAUNCH_TIME = "launch_first_time";
    static final String KEY_LAST_LAUNCH_TIME = "launch_last_time";

    public static void onLaunch() {
        long now = System.currentTimeMillis();
        // 0 means never set: the first call stores now, and later calls leave it unchanged.
        if (MmkvStore.getLong(KEY_FIRST_LAUNCH_TIME, 0L) == 0L) {
            MmkvStore.putLong(KEY_FIRST_LAUNCH_TIME, now);
        }
        MmkvStore.putLong(KEY_LAST_LAUNCH_TIME, now);
        // A stored 4 becomes 5; with no stored value the count becomes 1.
        MmkvStore.putInteger(KEY_LAUNCH_COUNT, MmkvStore.getInt(KEY_LAUNCH_COUNT, 0) + 1);
    }
}
