/*
 * Click handler that sends a web event through WebEventSender using the dialog's context, then
 * reports the click to Sensors auto-tracking.
 */
package com.solvotor.shortvideo.module.main.other

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvotor.shortvideo.StringDecoder
import com.obraren.tool.utils.NetworkStatus
import unnamed.WebEventSender

class DialogClickListener(@JvmField val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each connection type passes its own decoded string, and the remaining arguments are the
        // same in both branches.
        if (NetworkStatus.isWifi()) {
            WebEventSender.sendEvent(dialog.context, StringDecoder.decode(""), true, false, "")
        } else {
            WebEventSender.sendEvent(dialog.context, StringDecoder.decode(""), true, false, "")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
