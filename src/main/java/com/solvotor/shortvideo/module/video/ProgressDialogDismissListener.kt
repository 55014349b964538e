/*
 * Dismiss listener that nulls the fragment's progressDialog and then resumes playback if it is
 * paused.
 */
package com.solvotor.shortvideo.module.video

import android.content.DialogInterface
import com.obraren.videostream.VideoPlayerEngine

/** 金币奖励弹窗关闭后清掉引用，视频继续播放 */
class ProgressDialogDismissListener(private val fragment: VideoSecondFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.progressDialog = null
        VideoPlayerEngine.resumeIfPaused()
    }
}
