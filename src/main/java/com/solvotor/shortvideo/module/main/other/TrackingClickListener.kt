/*
 * On click, logs the cash event through the app trackers and a one-property Sensors track call. It
 * then sends a network request whose response goes to a CashSubmitCallback bound to the owning
 * CashWithdrawView.
 */
package com.solvotor.shortvideo.module.main.other

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvotor.shortvideo.StringDecoder
import org.json.JSONException
import org.json.JSONObject
import unnamed.EventTracker
import unnamed.SensorsEventTracker
import com.obraren.tool.network.NetworkClient

class TrackingClickListener(owner: CashWithdrawView) : View.OnClickListener {

    private val targetView = owner

    override fun onClick(view: View) {
        SensorsEventTracker.trackValueWithExtras(StringDecoder.decode(""))
        EventTracker.eventCode
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The URL is built from a path by NetworkClient.buildUrl. The click is reported to Sensors
        // right after execute is called.
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
            .execute(CashSubmitCallback(targetView))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
