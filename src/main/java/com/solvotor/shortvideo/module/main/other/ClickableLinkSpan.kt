/*
 * Clickable text span whose click only reports the view to analytics. Its text is drawn in a color
 * parsed from a decoded string, with no underline or shadow.
 */
package com.solvotor.shortvideo.module.main.other

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.solvotor.shortvideo.StringDecoder

class ClickableLinkSpan internal constructor() : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    public override fun updateDrawState(ds: TextPaint) {
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color.
        ds.color = Color.parseColor(StringDecoder.decode(""))
        ds.isUnderlineText = false
        ds.clearShadowLayer()
    }
}
