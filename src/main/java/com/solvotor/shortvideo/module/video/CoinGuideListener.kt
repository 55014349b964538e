package com.solvotor.shortvideo.module.video

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.obraren.videostream.VideoPlayerEngine

/** 金币引导：显示时暂停视频，关闭后继续播放 */
class CoinGuideListener(private val fragment: VideoSecondFragment) : OnGuideChangedListener {
    override fun onShowed(controller: Controller) {
        VideoPlayerEngine.pauseIfPlaying()
    }

    override fun onRemoved(controller: Controller) {
        VideoPlayerEngine.resumeIfPaused()
    }
}
