/*
 * Opens the about screen from the owning fragment's activity when a view is clicked, then reports
 * that click to the Sensors analytics helper.
 */
package com.solvotor.shortvideo.module.fake

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvotor.shortvideo.module.setting.AboutActivity

class AboutClickListener(val fragment: AnswerFingerMineFrg) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startActivity(Intent(fragment.activity, AboutActivity::class.java))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
