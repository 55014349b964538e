/*
 * Formats a millisecond timestamp with a pattern, falling back to a default pattern when none is
 * given. Each pattern gets one thread-local formatter holder in a shared map guarded by the class
 * lock, so threads never share a formatter. An unusable formatter or a formatting error yields an
 * empty string.
 */
package unnamed;

import android.text.TextUtils;

import com.solvotor.shortvideo.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtil {
    static {
        StringDecoder.decode("");
    }

    public static final String defaultPattern = StringDecoder.decode("");

    /**
     * Shared across threads, so every read or write goes through the synchronized block below.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String formatTime(long time, String format) {
        String result = "";
        if (TextUtils.isEmpty(format)) {
            format = defaultPattern;
        }
        Locale locale = Locale.getDefault();
        ThreadLocal<SimpleDateFormat> threadLocal;
        SimpleDateFormat sdf;
        synchronized (DateFormatUtil.class) {
            threadLocal = formatCache.get(format);
            if (threadLocal == null) {
                threadLocal = new DateFormatThreadLocal(locale, format);
                // A holder is cached only if it yields a formatter on the calling thread, so a bad
                // pattern is retried on each call.
                if (threadLocal.get() != null) {
                    formatCache.put(format, threadLocal);
                }
            }
            sdf = threadLocal.get();
        }
        // A null formatter returns "" without calling format.
        if (sdf == null) {
            return "";
        }

        try {
            // The long is boxed and formatted as epoch milliseconds; an IllegalArgumentException
            // leaves the result empty.
            result = sdf.format(time);
        } catch (IllegalArgumentException e) {
            // result stays empty
        }

        return result;
    }

}
