/*
 * Click handler for a CashPacketV3Dialog close button. It reports a timed value and a click event
 * under decoded names, dismisses the dialog, then passes the view to the Sensors click tracker.
 */
package com.solvotor.shortvideo.module.main.other

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvotor.shortvideo.StringDecoder

import unnamed.EventTracker
import unnamed.SensorsEventTracker

/*
 * 上报埋点后关闭弹框
 */
class CloseButtonClickListener(val dialog: CashPacketV3Dialog) : View.OnClickListener {

    override fun onClick(v: View) {
        SensorsEventTracker.trackTimedValueWithCountAlt(StringDecoder.decode(""))
        EventTracker.trackClickEvent(StringDecoder.decode(""))
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
