/*
 * Stores an int duration in MmkvStore under a fixed key, overwriting any earlier value.
 */
package com.tools.base.utils;

/**
 * 累计观看时长（秒）
 */
public class DurationUtils {
    static final String KEY_ACCUMULATED_DURATION = "accumulated_duration";

    public static void setAccumulatedDuration(int duration) {
        MmkvStore.putInteger(KEY_ACCUMULATED_DURATION, duration);
    }
}
