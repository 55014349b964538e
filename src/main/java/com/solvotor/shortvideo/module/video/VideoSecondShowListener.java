/*
 * When a dialog shows, marks the player as not visible to the user and pauses playback if it is
 * playing; the fragment passed in is not stored.
 */
package com.solvotor.shortvideo.module.video;

import android.content.DialogInterface;

import com.obraren.videostream.VideoPlayerEngine;

class VideoSecondShowListener implements DialogInterface.OnShowListener {
    VideoSecondShowListener(VideoSecondFragment fragment) {
    }

    @Override // android.content.DialogInterface.OnShowListener
    public void onShow(DialogInterface dialogInterface) {
        VideoPlayerEngine.setUserVisible(false);
        VideoPlayerEngine engine = VideoPlayerEngine.INSTANCE;
        VideoPlayerEngine.pauseIfPlaying();
    }
}
