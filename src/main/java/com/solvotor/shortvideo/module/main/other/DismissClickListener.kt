/*
 * Closes the owning popup dialog on click, then reports the click to Sensors auto tracking.
 */
package com.solvotor.shortvideo.module.main.other

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DismissClickListener(owner: PopupDialog) : View.OnClickListener {
    private val circleDialog = owner

    override fun onClick(view: View) {
        circleDialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
