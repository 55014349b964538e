/*
 * Click handler that opens AboutActivity from MineFragment. It launches through the fragment, uses
 * the stored activity only as the Intent's context, and then reports the tap to Sensors Data click
 * tracking.
 */
package com.solvotor.shortvideo.module.mine

import android.app.Activity
import android.content.Intent
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvotor.shortvideo.module.setting.AboutActivity

class AboutClickListener(@JvmField val fragment: MineFragment, @JvmField val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startActivity(Intent(activity,AboutActivity::class.java))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

}
