/*
 * Styles a clickable span with a decoded colour, no underline and no shadow layer; a click only
 * reports the view to the auto-track helper.
 */
package com.solvotor.shortvideo.module.main.other

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.solvotor.shortvideo.StringDecoder

class UnderlineLinkSpan internal constructor() : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.setColor(Color.parseColor(StringDecoder.decode("")))
        ds.setUnderlineText(false)
        ds.clearShadowLayer()
    }
}
