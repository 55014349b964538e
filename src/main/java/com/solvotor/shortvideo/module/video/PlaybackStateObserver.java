/*
 * Pauses or resumes the shared video engine when an integer playback state arrives, after first
 * cancelling the fragment's queued hide callback on the main thread.
 */
package com.solvotor.shortvideo.module.video;

import androidx.lifecycle.Observer;

import com.obraren.tool.utils.ThreadUtils2;
import com.obraren.videostream.VideoPlayerEngine;

class PlaybackStateObserver implements Observer<Integer> {
    final VideoSecondFragment fragment;

    PlaybackStateObserver(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Integer state) {
        // Runs before either branch, so any queued hideRunnable is dropped whatever the new state
        // is; a null state then throws on intValue.
        ThreadUtils2.cancelMainCallback(fragment.hideRunnable);
        // 1 resumes playback, any other value pauses it.
        if (state.intValue() == 1) {
            VideoPlayerEngine.setUserVisible(true);
            VideoPlayerEngine.INSTANCE.resumeIfPaused();
        } else {
            VideoPlayerEngine.setUserVisible(false);
            VideoPlayerEngine.INSTANCE.pauseIfPlaying();
        }
    }
}
