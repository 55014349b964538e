/*
 * Click handler whose action depends on ad core state. If AdCoreConfig is already initialized, it
 * shows a single toast with decoded text; otherwise it initializes the ad core with the activity.
 */
package com.solvotor.shortvideo.module.mine

import android.app.Activity
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.adcore.core.AdCoreConfig
import com.xm.ark.base.utils.toast.ToastUtils
import com.solvotor.shortvideo.StringDecoder

class LoveMineLogoutListener(@JvmField val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (AdCoreConfig.isInitialized()) {
            ToastUtils.showSingleToast(
                activity,
                StringDecoder.decode("")
            )
        } else AdCoreConfig.initAdCore(activity)
        // Tracking runs after either branch, so every tap is recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

}
