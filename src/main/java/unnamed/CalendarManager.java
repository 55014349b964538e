/*
 * Wraps the system calendar provider for reminders. submit asks for read and write calendar
 * permission and reports the outcome. addEvent inserts a one-hour event into the first calendar
 * row the provider returns and then attaches an alert reminder to it. hasEvent looks for an event
 * by title. addEvent and hasEvent turn runtime errors, such as a missing permission, into false,
 * so they only return real results after submit has reported true.
 */
package unnamed;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.TimeZone;

/**
 * 系统日历提醒：申请日历权限、写入带提醒的日程
 */
public class CalendarManager {

    /** 提醒时长（毫秒） */
    private static final long EVENT_DURATION = 60 * 60 * 1000L;

    /**
     * 申请日历读写权限，结果回调 callback.onResult(是否授予)
     */
    public static void submit(final ResultCallback callback) {
        // When both permissions are already granted, the callback answers true at once and no
        // prompt is shown.
        if (PermissionUtils.isGranted(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            callback.onResult(true);
            return;
        }
        // The request runs asynchronously: onGranted maps to true and onDenied to false, and each
        // reaches the caller's ResultCallback.
        PermissionUtils.permission(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        callback.onResult(true);
                    }

                    @Override
                    public void onDenied() {
                        callback.onResult(false);
                    }
                })
                .request();
    }

    /**
     * 在第一个可写日历中加入日程 title，开始于 startMillis，并在开始时提醒
     *
     * @return 是否写入成功
     */
    public static boolean addEvent(Context context, String title, long startMillis) {
        if (context == null) {
            return false;
        }
        try {
            long calendarId = findCalendarId(context.getContentResolver());
            // findCalendarId returns -1 when the provider lists no calendar, so no event is
            // written.
            if (calendarId < 0) {
                return false;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DTSTART, startMillis);
            // The end time is the start plus EVENT_DURATION. For example, a start of 1,000,000 ms
            // gives an end of 4,600,000 ms.
            event.put(CalendarContract.Events.DTEND, startMillis + EVENT_DURATION);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            // A null URI means the provider rejected the insert.
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The new event's id is the last path segment of the returned URI, and the reminder
            // row is linked to the event through it.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            // Zero minutes makes the alert fire at the event's start time.
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // If this reminder insert fails, the event inserted above stays in the calendar but
            // the method still returns false.
            return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (RuntimeException e) {
            // 没有日历权限或没有日历应用
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否已有标题为 title 的日程
     */
    public static boolean hasEvent(Context context, String title) {
        if (context == null) {
            return false;
        }
        // Matches titles exactly through a bound selection argument. try-with-resources closes the
        // cursor.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID}, CalendarContract.Events.TITLE + " = ?",
                new String[]{title}, null)) {
            // A null cursor counts as no event. Any matching row counts as a hit.
            return cursor != null && cursor.getCount() > 0;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Takes the first row of the calendars table with no filter or sort order, or -1 if there is
     * none. Its exceptions are caught in addEvent.
     */
    private static long findCalendarId(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }
}
