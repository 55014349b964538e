/*
 * Click handler for the bottom button of CashTipDialog. It sends one SensorsData event with a
 * single property and then dismisses the dialog, which is how that non-cancellable dialog closes.
 */
package com.solvotor.shortvideo.module.main.other

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvotor.shortvideo.StringDecoder
import org.json.JSONException
import org.json.JSONObject
import unnamed.EventTracker

class DialogDismissClickListener(
    val dialog: CashTipDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        val TAG = StringDecoder.decode("")
        val eventId = EventTracker.mode

        // Failures here are only printed, so dismiss() below still runs even if the event is not
        // sent.
        try {
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode(""), TAG)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
