/*
 * Close-button handler for CashPacketV3Dialog that records two analytics events, dismisses the
 * dialog, and then reports the view click to the Sensors auto-track helper.
 */
package com.solvotor.shortvideo.module.main.other

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvotor.shortvideo.StringDecoder
import unnamed.EventTracker
import unnamed.SensorsEventTracker

class CashPacketDismissListener(val dialog: CashPacketV3Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        SensorsEventTracker.trackTimedValueWithCountAlt(StringDecoder.decode(""))
        EventTracker.trackDialogClose(StringDecoder.decode(""))
        this.dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
