/*
 * Treats calendar reminders as on when the calendar already holds an event with exactly this
 * title, by delegating to CalendarManager.hasEvent.
 */
package unnamed;

import android.content.Context;

/**
 * 日历提醒是否已开启
 */
public class CalendarChecker {

    /**
     * 已有标题为 title 的日程时视为开启
     */
    public static boolean isCalendarEnabled(Context context, String title) {
        return CalendarManager.hasEvent(context, title);
    }
}
