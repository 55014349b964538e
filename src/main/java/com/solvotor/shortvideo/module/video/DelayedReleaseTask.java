/*
 * Refreshes the video engine's playlist and then passes null to the fragment through its static
 * accessor access$6700.
 */
package com.solvotor.shortvideo.module.video;

import com.obraren.videostream.VideoPlayerEngine;

/**
 * 刷新播放列表的任务
 */
class DelayedReleaseTask implements Runnable {
    
    final VideoSecondFragment fragment;
    
    DelayedReleaseTask(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        VideoPlayerEngine.refreshList();
        // Runs only after the playlist refresh has returned.
        VideoSecondFragment.access$6700(fragment, null);
    }
}
