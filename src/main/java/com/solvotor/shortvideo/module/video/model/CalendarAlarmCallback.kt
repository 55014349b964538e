/*
 * Handles the Boolean outcome of a scheduled alarm request for a reward flow. On false it only
 * reports failure. On true it adds one calendar event per list entry, starting today and moving
 * one day forward per entry, all at a single time of day parsed from the bean, and then reports
 * success. An event is tracked before either branch runs.
 */
package com.solvotor.shortvideo.module.video.model

import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.application.YourApplication
import com.solvotor.shortvideo.module.video.bean.CalendarBean
import unnamed.AlarmCallback
import unnamed.CalendarManager
import unnamed.EventTracker
import unnamed.RewardCallback
import java.util.Calendar

class CalendarAlarmCallback(val callback: RewardCallback, val calendarBean: CalendarBean?) :
    AlarmCallback {
    override fun onResult(success: Boolean) {
        EventTracker.trackEvent(StringDecoder.decode(""))
        if (!success) {
            callback.onFailure()
        } else {
            // A null bean or null time gives an empty string, which fails to parse, so the
            // defaults of 10:00 stay in place. Hour and minute are assigned one after the other,
            // so a value whose first part parses to 8 but which has no second part yields 8:00.
            val time: String = calendarBean?.calendarTime ?: ""
            var hour = 10
            var minute = 0
            try {
                val timeSplit = time.split(StringDecoder.decode("").toRegex()).toTypedArray()
                hour = timeSplit[0].toInt()
                minute = timeSplit[1].toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (success && calendarBean != null) {
                if (calendarBean.calendarList != null) {
                    // The calendar starts at the current moment, so every event keeps today's
                    // seconds and milliseconds.
                    val calendar = Calendar.getInstance()
                    for (info in calendarBean.calendarList!!) {
                        calendar[Calendar.HOUR_OF_DAY] = hour
                        calendar[Calendar.MINUTE] = minute
                        CalendarManager.addEvent(
                            YourApplication.getInstance(),
                            info.calendarText,
                            calendar.timeInMillis
                        )
                        // Advancing after each event places entry 0 on today's date, entry 1 on
                        // tomorrow, and so on.
                        calendar.add(Calendar.DATE, 1)
                    }
                }
            }
            // Success is reported even when the bean or its list is null and no event was added.
            callback.onSuccess()
        }
    }
}
