package com.solvotor.shortvideo.module.main.other

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DismissClickListener(owner: PopupDialog) : View.OnClickListener {
    private val circleDialog = owner

    override fun onClick(view: View) {
        val dialog = circleDialog
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
