/*
 * Closes the given answer dialog on click, then records the click with the Sensors analytics
 * helper.
 */
package com.solvotor.shortvideo.module.fake

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class DialogDismissListener(val dialog: AnswerResultDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
