/*
 * Keeps a once-a-day flag in SharedPreferences. report stores today's date as yyyyMMdd text, and
 * isLimitReached is true only while the stored text equals today's, so the flag clears itself when
 * the date changes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.solvotor.shortvideo.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 网页任务奖励上限：当天达到上限后不再展示任务
 */
public class AwardLimitReporter {

    private static final String PREFS_NAME = StringDecoder.decode("");

    private static final String KEY_LIMIT_DAY = StringDecoder.decode("");

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String today() {
        // Formatted in the device's default time zone, so the day rolls over at local midnight.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /**
     * 记录今天已达到奖励上限
     */
    public static void report() {
        prefs().edit().putString(KEY_LIMIT_DAY, today()).apply();
    }

    public static boolean isLimitReached() {
        // Before any report the stored value is null, and equals on null is false.
        return today().equals(prefs().getString(KEY_LIMIT_DAY, null));
    }
}
