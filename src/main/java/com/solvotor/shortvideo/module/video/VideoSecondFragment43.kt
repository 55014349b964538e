package com.solvotor.shortvideo.module.video

import android.view.View
import com.app.hubert.guide.core.ooO00o0o
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.solvotor.shortvideo.StringDecoder
import unnamed.EventTracker

class VideoSecondFragment43(fragment: VideoSecondFragment, val controller: ooO00o0o) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        EventTracker.trackClick(StringDecoder.decode(""))
        controller.ooOoo00()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
