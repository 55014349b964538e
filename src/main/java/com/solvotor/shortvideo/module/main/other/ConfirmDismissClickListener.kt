/*
 * Closes a PacketDialog when tapped, after recording the click with two trackers, then reports the
 * view click to SensorsData auto-tracking.
 */
package com.solvotor.shortvideo.module.main.other

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvotor.shortvideo.StringDecoder
import unnamed.EventTracker
import unnamed.SensorsEventTracker

class ConfirmDismissClickListener(
    val dialog: PacketDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        SensorsEventTracker.trackTimedValueWithCount(StringDecoder.decode(""))
        EventTracker.logClick(StringDecoder.decode(""))
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
