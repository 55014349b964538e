/*
 * Singleton whose init resets the player's playing index the first time it is called. Later calls
 * return early.
 */
package com.solvotor.shortvideo.module.video

import com.obraren.videostream.VideoPlayerEngine

/**
 * 视频模块：应用启动时初始化一次，视频流从第一条开始播放
 */
object VideoModule {

    @Volatile
    private var initialized = false

    @JvmStatic
    fun init() {
        if (initialized) {
            return
        }
        // The flag is set before the reset, so if the reset throws, later calls still skip it.
        initialized = true
        VideoPlayerEngine.resetPlayingIndex()
    }
}
