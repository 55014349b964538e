/*
 * Dismiss callback that marks the player as visible to the user and resumes it if it was paused.
 */
package com.solvotor.shortvideo.module.video.view;

import android.content.DialogInterface;

import com.obraren.videostream.VideoPlayerEngine;

/**
 * 提现任务弹窗关闭后，视频继续播放
 */
class VideoDismissListener implements DialogInterface.OnDismissListener {

    /**
     * The view argument is accepted but not stored; the listener acts only on the static player
     * engine.
     */
    VideoDismissListener(VideoLotteryV4View view) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        VideoPlayerEngine.setUserVisible(true);
        VideoPlayerEngine.INSTANCE.resumeIfPaused();
    }
}
