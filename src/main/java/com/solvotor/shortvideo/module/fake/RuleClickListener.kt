/*
 * Click handler that shows a rules dialog on the fragment's activity. The title and message come
 * from StringDecoder, and the OK button only closes the dialog. The click is then reported to
 * Sensors Data.
 */
package com.solvotor.shortvideo.module.fake

import android.app.AlertDialog
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.solvotor.shortvideo.StringDecoder

/**
 * 答题统计页“规则”按钮：弹出答题规则
 */
class RuleClickListener(private val fragment: AnswerFingerMineFrg) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val activity = fragment.activity
        // The dialog needs a live activity window, so it is skipped when the fragment is detached
        // (null activity) or its activity is finishing.
        if (activity != null && !activity.isFinishing) {
            AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(""))
                .setMessage(StringDecoder.decode(""))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        // Outside the if, so the click is tracked even when no dialog was shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
