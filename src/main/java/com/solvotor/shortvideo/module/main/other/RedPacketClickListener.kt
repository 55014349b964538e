/*
 * On click, logs the red packet event through the app trackers and a one-property Sensors track
 * call. It then loads and plays a Lottie animation in the host dialog, with a
 * RedPacketAnimListener bound to the same host.
 */
package com.solvotor.shortvideo.module.main.other

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvotor.shortvideo.R
import com.solvotor.shortvideo.StringDecoder
import org.json.JSONException
import org.json.JSONObject
import unnamed.EventTracker
import unnamed.SensorsEventTracker

class RedPacketClickListener(owner: DialogShowingHost) : View.OnClickListener {
    private val dialogHost = owner


    override fun onClick(view: View) {
        SensorsEventTracker.trackValueWithTwoExtras(StringDecoder.decode(""))
        EventTracker.eventCode
        // A JSONException while building the properties only prints its stack trace, so the
        // animation below still plays.
        try {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The animation source is set before playAnimation so that the play call uses it.
        dialogHost.findViewById<LottieAnimationView>(R.id.red_packet_anim)
            .setAnimation(StringDecoder.decode(""))
        // addAnimatorListener adds rather than replaces, so each click registers one more
        // RedPacketAnimListener on this view.
        dialogHost.findViewById<LottieAnimationView>(R.id.red_packet_anim)
            .addAnimatorListener(RedPacketAnimListener(dialogHost))
        dialogHost.findViewById<LottieAnimationView>(R.id.red_packet_anim).playAnimation()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
