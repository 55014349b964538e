/*
 * Click handler that logs one tracked event, finishes the CoinBoxActivity, and then reports the
 * click to analytics.
 */
package com.solvotor.shortvideo.module.main.other

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvotor.shortvideo.StringDecoder
import unnamed.EventTracker

class CoinBoxClickListener(val activity: CoinBoxActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val defaultCoin = CoinBoxActivity.DEFAULT_COIN
        EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null)
        // finish only requests the close, so the auto-track call below still runs for this click.
        this.activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
