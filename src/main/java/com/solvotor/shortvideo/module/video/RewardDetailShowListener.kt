/*
 * Show listener that marks the player not user-visible and pauses playback when the dialog
 * appears.
 */
package com.solvotor.shortvideo.module.video

import android.content.DialogInterface
import com.obraren.videostream.VideoPlayerEngine

/** 签到奖励弹窗显示时暂停视频 */
class RewardDetailShowListener(private val fragment: VideoSecondFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        VideoPlayerEngine.setUserVisible(false)
        VideoPlayerEngine.pauseIfPlaying()
    }
}
