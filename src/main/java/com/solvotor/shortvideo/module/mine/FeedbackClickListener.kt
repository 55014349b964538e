/*
 * Click handler that gives the stored activity to FunctionEntrance to open the user feedback
 * screen, then reports the tapped view to Sensors Data click tracking.
 */
package com.solvotor.shortvideo.module.mine

import android.app.Activity
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.support.functions.FunctionEntrance

class FeedbackClickListener(@JvmField val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        FunctionEntrance.launchUserFeedBackActivity(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

}
