/*
 * Static entry points for three reward requests. fetchCalendar chains a network request into
 * AlarmScheduler.requestAlarm through CalendarAlarmCallback, so the RewardCallback is told only
 * after both steps finish. receiveGold and withdrawGold attach parameters and pass the response
 * straight to the caller's IResponse.
 */
package com.solvotor.shortvideo.module.video.model

import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.bean.CalendarBean
import com.solvotor.shortvideo.module.video.bean.GoldReceiveBean
import com.solvotor.shortvideo.module.video.bean.WithDrawGoldBean
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import unnamed.AlarmScheduler
import unnamed.RewardCallback
import java.math.BigDecimal
import java.math.RoundingMode

object RewardApiKt {
    /**
     * JvmStatic lets Java callers invoke these methods on RewardApiKt without going through the
     * object instance.
     */
    @JvmStatic
    fun fetchCalendar(callback: RewardCallback) {
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
            .execute(object : IResponse<CalendarBean?> {
                override fun onSuccess(data: CalendarBean?) {
                    // Data may be null here, in which case CalendarAlarmCallback adds no events
                    // but still reports success if the alarm result is true.
                    AlarmScheduler.requestAlarm(CalendarAlarmCallback(callback, data))
                }

                override fun onFailure(code: String?, msg: String?) {
                    StringDecoder.decode("")
                    // A network failure skips the alarm step entirely.
                    callback.onFailure()
                }
            })
    }

    @JvmStatic
    fun receiveGold(code: Int, s: String, callback: IResponse<GoldReceiveBean?>) {
        val request = NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), code)
        request.addParam(StringDecoder.decode(""), s)
        request.execute(callback)
    }

    @JvmStatic
    fun withdrawGold(amount: Int, callback: IResponse<WithDrawGoldBean?>) {
        // The amount is divided by 10000 and truncated to two decimals. For example, 12345 becomes
        // 1.2345 and is sent as "1.23", while 99 becomes 0.0099 and is sent as "0.00".
        val bigDecimal = BigDecimal((amount / 10000f).toString()).setScale(2, RoundingMode.DOWN)
        val request = NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""), bigDecimal.toString())
        request.addParam(StringDecoder.decode(""), 0)
        request.execute(callback)
    }
}
