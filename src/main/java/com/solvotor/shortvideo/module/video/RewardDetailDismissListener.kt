/*
 * Reverses RewardDetailShowListener. It clears signDialog, marks the player user-visible again,
 * and only then resumes playback if paused.
 */
package com.solvotor.shortvideo.module.video

import android.content.DialogInterface
import com.obraren.videostream.VideoPlayerEngine

/** 签到奖励弹窗关闭后清掉引用，视频继续播放 */
class RewardDetailDismissListener(private val fragment: VideoSecondFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.signDialog = null
        VideoPlayerEngine.setUserVisible(true)
        VideoPlayerEngine.resumeIfPaused()
    }
}
