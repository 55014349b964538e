/*
 * Handles the exit tap on CoinBoxActivity by logging an event and posting 1 to two LiveDataBus
 * channels. It then opens a route through ARouter with one string extra and finishes the activity.
 */
package com.solvotor.shortvideo.module.main.other

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvotor.shortvideo.StringDecoder
import com.obraren.tool.core.bus.LiveDataBus
import unnamed.EventTracker

class CoinBoxExitClickListener(
    val activity: CoinBoxActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val theme = CoinBoxActivity.DEFAULT_COIN
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            null
        )
        LiveDataBus.postInt(StringDecoder.decode(""), 1)
        LiveDataBus.postInt(StringDecoder.decode(""), 1)
        // The route is built and navigated to while the activity is still alive. finish() runs
        // only afterwards.
        ARouter.getInstance().build(StringDecoder.decode("")).withString(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ).navigation()
        activity.finish()
        // The auto-track hook is reported last, after the activity has already been finished.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
