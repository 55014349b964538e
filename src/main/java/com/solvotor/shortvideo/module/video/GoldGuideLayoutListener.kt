package com.solvotor.shortvideo.module.video

import android.view.View
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnLayoutInflatedListener

/** 金元宝引导页布局加载后交给页面填充 */
class GoldGuideLayoutListener(private val fragment: VideoSecondFragment) : OnLayoutInflatedListener {
    override fun onLayoutInflated(view: View, controller: Controller) {
        fragment.onGoldGuideInflated(view, controller)
    }
}
