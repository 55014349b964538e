/*
 * Keeps an offset between the server and device clocks, so currentTimeMillis returns device time
 * shifted to match the last server time given. Until a server time arrives, the offset is zero.
 */
package com.xm.ark.base.utils;

import java.util.Calendar;

/**
 * 以服务端时间校准的当前时间
 */
public class TimeCompat {

    /**
     * volatile, so an update made on one thread is seen by readers on other threads.
     */
    private static volatile long sOffset;

    /**
     * 用服务端时间校准本地时间
     */
    public static void updateCurrentTime(long serverTime) {
        // A zero or negative server time leaves the previous offset in place.
        if (serverTime > 0) {
            sOffset = serverTime - System.currentTimeMillis();
        }
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + sOffset;
    }

    /**
     * Compares calendar year and day of year in the device's default time zone.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
