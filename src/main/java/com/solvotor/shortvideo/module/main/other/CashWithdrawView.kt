/*
 * Non-cancelable withdrawal dialog that inflates its layout on creation, sends Sensors analytics
 * events before and after window setup, and hands clicks on its Lottie button to
 * TrackingClickListener. CashSubmitCallback holds this dialog and dismisses it once a withdrawal
 * response arrives.
 */
package com.solvotor.shortvideo.module.main.other

import android.content.Context
import android.os.Bundle
import com.airbnb.lottie.LottieAnimationView
import com.obrifen.server.ctsdeceit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.solvotor.shortvideo.R.id
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.dialog.BaseDialog
import org.json.JSONException
import org.json.JSONObject
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.SensorsEventTracker

class CashWithdrawView(context: Context) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cj)
        val trackValue = EventTracker.trackValue
        // A JSONException from put is printed and skipped, so the rest of the setup still runs.
        try {
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject)
        } catch (e: JSONException) { e.printStackTrace() }
        SensorsEventTracker.trackValueWithExtras(StringDecoder.decode(""))
        DensityUtils.adjustForWindow(context, window)
        // Together with the empty onBackPressed, this stops outside touches and Back from closing
        // the dialog, so closing it takes a programmatic call such as dismiss.
        setCancelable(false)
        try {
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject)
        } catch (e: JSONException) { e.printStackTrace() }
        findViewById<LottieAnimationView>(id.lottie_btn).setOnClickListener(TrackingClickListener(this))
    }

    override fun onBackPressed() {}
}
