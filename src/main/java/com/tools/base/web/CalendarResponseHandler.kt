/*
 * Receives the result of the calendar network request. A successful response is handed to
 * CalendarManager as a CalendarSyncTask, and a failure answers the JavaScript caller at once.
 */
package com.tools.base.web

import com.obraren.tool.network.response.IResponse
import com.solvotor.shortvideo.StringDecoder

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import unnamed.CalendarManager

import wendu.dsbridge.CompletionHandler

/**
 * 日历接口的结果处理
 */
internal class CalendarResponseHandler(
        /**
         * 最终需要返回的json对象
         */
        private val json: JSONObject,
        /**
         * 日历信息是否有过变化
         */
        private val changed: Ref.BooleanRef,
        /**
         * DSBridge的调用对象
         */
        private val handler: CompletionHandler<String?>) : IResponse<CalendarBaseBean?> {
    override fun onSuccess(t: CalendarBaseBean?) {
        CalendarManager.submit(CalendarSyncTask(json, changed, handler, t))
    }

    /**
     * The json is returned unchanged, so a request started by requestCalendar gets an empty
     * object.
     */
    override fun onFailure(code: String?, msg: String?) {
        StringDecoder.decode("")
        handler.complete(json.toString())
    }
}
