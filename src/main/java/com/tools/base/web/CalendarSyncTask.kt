/*
 * Writes fetched calendar entries into the device calendar once onResult is told whether calendar
 * access is enabled. It then answers the DSBridge caller with the enabled flag and the shared
 * changed flag. The JSON object, BooleanRef and handler are passed in by the calling web method.
 * The early-return path and the normal path each end in one handler.complete call.
 */
package com.tools.base.web

import com.tools.base.utils.AppContextHolder
import com.solvotor.shortvideo.StringDecoder

import java.util.Calendar

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import unnamed.CalendarManager
import unnamed.ResultCallback

import wendu.dsbridge.CompletionHandler

/**
 * 同步日历任务
 */
internal class CalendarSyncTask
(
        /**
         * 最终要返回的json信息
         */
        val json: JSONObject,

        /**
         * 日历是否有更改
         */
        val changed: Ref.BooleanRef,

        /**
         * DSBridge的回调对象
         */
        val handler: CompletionHandler<String?>,

        /**
         * 日历信息
         */
        val calendarBean: CalendarBaseBean?
) : ResultCallback {

    override fun onResult(isEnabled: Boolean) {
        if (!isEnabled) {
            json.put(StringDecoder.decode(""), isEnabled)
            json.put(StringDecoder.decode(""), changed.element)
            handler.complete(json.toString())
            return
        }
        // The bean and its calendarTime must be non-null here, because the !! throws a
        // NullPointerException otherwise.
        val strTime = calendarBean?.calendarTime!!
        var hour = 10
        var min = 0
        // The time defaults to 10:00 if parsing fails. Parts 8 and 15 give 8:15, while a missing
        // second part keeps the parsed hour with minute 0.
        try {
            val splits = strTime.split(StringDecoder.decode("").toRegex()).toTypedArray()
            hour = splits[0].toInt()
            min = splits[1].toInt()
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
        if (isEnabled && calendarBean!!.calendarList != null) {
            val calendar = Calendar.getInstance()
            // The Calendar starts at the current moment. The first entry lands today at hour:min
            // and each later entry one day after the previous, keeping the current seconds and
            // milliseconds.
            for (item in calendarBean!!.calendarList) {
                calendar[Calendar.HOUR_OF_DAY] = hour
                calendar[Calendar.MINUTE] = min
                CalendarManager.addEvent(AppContextHolder.getInstance().getContext(),
                        item.calendarText,
                        calendar.timeInMillis)
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            // This is set for any non-null list, even an empty one.
            changed.element = true
        }
        json.put(StringDecoder.decode(""), isEnabled)
        json.put(StringDecoder.decode(""), changed.element)
        handler.complete(json.toString())
    }
}
