/*
 * Guide listener whose onNegativeClick pauses playback. Its onPositiveClick opens the gold box
 * dialog with the fragment's receivedGoldIngot as read at that moment, without resuming playback
 * here.
 */
package com.solvotor.shortvideo.module.video

import com.app.hubert.guide.core.ooO00o0o
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.obraren.videostream.VideoPlayerEngine

/** 金元宝引导：显示时暂停视频，关闭后弹出金元宝弹窗 */
class GoldGuideListener(private val fragment: VideoSecondFragment) : OnGuideChangedListener {
    override fun onNegativeClick(controller: ooO00o0o) {
        VideoPlayerEngine.pauseIfPlaying()
    }

    override fun onPositiveClick(controller: ooO00o0o) {
        VideoSecondFragment.showGoldBoxDialog(fragment, fragment.receivedGoldIngot)
    }
}
