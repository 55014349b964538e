/*
 * Handles a tap on the guide overlay's text. It records a click event, closes the guide through
 * its Controller, and then passes the view to the Sensors auto-track helper.
 */
package com.solvotor.shortvideo.module.video

import android.view.View
import com.app.hubert.guide.core.Controller
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.solvotor.shortvideo.StringDecoder
import unnamed.EventTracker

class GuideTextClickListener(fragment: VideoSecondFragment, val controller: Controller) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        EventTracker.trackClick(StringDecoder.decode(""))
        // Closing the guide here means the user does not have to dismiss the overlay in a separate
        // step.
        controller.remove()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
