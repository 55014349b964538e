/*
 * Formats durations and timestamps as text from millisecond constants, with the format patterns
 * taken from decoded strings.
 */
package com.xm.ark.support.functions.utils;

import com.solvotor.shortvideo.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期时间工具类
 */
public class TimeUtils {

    /**
     * Millisecond units; ONE_DAY works out to 86,400,000.
     */
    public static final long ONE_MIN = 60 * 1000;
    public static final long ONE_HOUR = ONE_MIN * 60;
    public static final long ONE_DAY = ONE_HOUR * 24;

    /**
     * 增加零符号
     */
    public static String addZeroSymbol(int number) {
        // Single digits go through the decoded pattern, while 10 and above, and also negatives,
        // print as plain digits.
        if (number < 10) {
            return String.format(StringDecoder.decode(""), number);
        }
        return Integer.toString(number);
    }

    /**
     * 距离当前有多长时间
     *
     * @param timestamp 时间戳
     * @return 多长时间
     */
    public static String distanceTime(long timestamp) {
        long distance = System.currentTimeMillis() - timestamp;
        // Buckets the elapsed time: under a minute, under an hour in whole minutes, under a day in
        // whole hours, otherwise a formatted date; a future timestamp gives a negative distance
        // and lands in the first bucket.
        if (distance < ONE_MIN) {
            return StringDecoder.decode("");
        } else if (distance < ONE_HOUR) {
            int minutes = (int) (distance / 1000 / 60);
            return String.format(StringDecoder.decode(""), minutes);
        } else if (distance < ONE_DAY) {
            int hours = (int) (distance / 1000 / 60 / 60);
            return String.format(StringDecoder.decode(""), hours);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
            return sdf.format(timestamp);
        }
    }

    /**
     * 获取剩余时间
     */
    public static String getRemainTimeText(long time) {
        if (time <= 0) {
            return StringDecoder.decode("");
        }
        // Example: 3,725,000 ms gives hour 1, min 2 (125,000 / 60,000) and sec 5; hours are not
        // wrapped at 24.
        int hour = (int) (time / ONE_HOUR);
        int min = (int) ((time % ONE_HOUR) / ONE_MIN);
        int sec = (int) ((time % ONE_MIN) / 1000);
        return String.format(Locale.CHINA, StringDecoder.decode(""),
                addZeroSymbol(hour), addZeroSymbol(min), addZeroSymbol(sec));
    }
}
