/*
 * Gives each thread its own SimpleDateFormat, because a SimpleDateFormat keeps mutable state while
 * it formats and parses.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 每个线程一份日期格式；格式串无效时为 null
 */
public class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {
    private final Locale locale;
    private final String format;

    public DateFormatThreadLocal(Locale locale, String format) {
        this.locale = locale;
        this.format = format;
    }

    @Override
    protected SimpleDateFormat initialValue() {
        try {
            return new SimpleDateFormat(format, locale);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
