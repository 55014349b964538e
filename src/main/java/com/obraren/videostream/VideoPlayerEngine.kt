package com.obraren.videostream

import android.content.Context

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.database.ooO00o0o
import com.google.android.exoplayer2.extractor.oO0o0OoO
import com.google.android.exoplayer2.o00Oo0o
import com.google.android.exoplayer2.oOO0O0O0
import com.google.android.exoplayer2.source.OOOO
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.o0o0O00
import com.google.android.exoplayer2.upstream.cache.o0ooOOO0
import com.obraren.videostream.bean.VideoBean
import com.obraren.videostream.view.VideoListFragment

import unnamed.EventTracker
import unnamed.OneArgFunction

import java.io.File

object VideoPlayerEngine {
    interface VideoListListener {
        /**
         * 视频开始播放
         */
        fun onVideoStart(videoBean: VideoBean)

        /**
         * 视频播放
         */
        fun onVideoPlay(videoBean: VideoBean)

        /**
         * 回到已播放过的条目
         */
        fun onVideoLoad(videoBean: VideoBean)

        /**
         * 视频重置播放
         */
        fun onVideoStop()

        /**
         * 暂停播放
         */
        fun onPause()

        /**
         * 翻页动作
         */
        fun onPageChanged(index: Int)
    }

    /**
     * 是否已经释放播放器关联
     */
    var isReleased = false
        private set

    /**
     * 视频播放监听
     */
    private var listener: VideoListListener? = null

    /**
     * 当前UI上的视频列表
     */
    private var videoFragment: VideoListFragment? = null

    /**
     * 播放时page索引
     */
    @JvmStatic
    var playingIndex = 0

    /**
     * 当前UI上的页面
     */
    var pageIndex: Int = 0

    /**
     * 是否用户主动暂停
     */
    private var pausedByUser = false

    /**
     * 流多页面广告ID
     */
    @JvmStatic
    var adCode: String? = null
        private set

    /**
     * 是否首次播放
     */
    private var firstPlay = true

    private val cacheDataSourceFactory by lazy {
        val fragment = getFragment()
        if (fragment == null) {
            null
        } else {
            val downloadDirectory =
                File(fragment.requireContext().cacheDir, "media")
            val evictor = o0ooOOO0(536870912L)
            val downloadCache = o0o0O00(
                downloadDirectory,
                evictor,
                ooO00o0o(fragment.requireContext())
            )
            val upstreamFactory = com.google.android.exoplayer2.upstream.o0o0O00.ooO00o0o()

            val factory = CacheDataSource.ooOoo()
            factory.ooO00o0o(downloadCache)
            factory.ooOoo(upstreamFactory)
            factory
        }
    }

    private var currentPlayer: Pair<Int, oOO0O0O0>? = null

    /**
     * 播放视频
     */
    fun playVideo(
        context: Context,
        index: Int,
        videoUri: String,
        playAction: OneArgFunction<in oOO0O0O0?, Unit>,
        refreshSetChanged: Boolean
    ) {
        var playIndex = index
        /**
         * 状态和回调区分
         *
         *
         *    1         2        3       1    2
         *  │----------│--------│-------│----│----->
         *       A            A      B       C
         *
         * - A 第一次播放，相同条目
         * - B 第一次播放，不同条目
         * - C 重复播放，相同条目
         */
        if (playIndex == 0 && firstPlay) {
            playingIndex = 0
            listener?.onVideoStart(videoFragment?.getCurrentVideo()!!)
            firstPlay = false
        } else if (refreshSetChanged) {
            /**
             * 重复刷新的仅会回调播放
             */
            listener?.onVideoPlay(videoFragment?.getCurrentVideo()!!)
            playIndex += 1
        } else if (playingIndex < playIndex) {
            playingIndex = playIndex
            listener?.onVideoPlay(videoFragment?.getCurrentVideo()!!)
        } else if (playingIndex >= playIndex) {
            listener?.onVideoLoad(videoFragment?.getCurrentVideo()!!)
        }
        currentPlayer?.let {
            it.second.o0ooOOO0(false)
            it.second.o00Oo0o()
        }
        val player = oOO0O0O0.ooO00o0o(context).o0o0O00()
        val mediaItemBuilder = o00Oo0o.ooOoo()
        mediaItemBuilder.o0OoOo00(videoUri)
        val mediaItem = mediaItemBuilder.o000O0()
        cacheDataSourceFactory?.let { factory ->
            val mediaSource = OOOO.ooO00o0o(
                factory,
                oO0o0OoO()
            )
                .o000O0(mediaItem)

            player.ooO0Ooo0(mediaSource)
            // 关闭循环播放
            player.setRepeatMode(0)
            player.prepare()
            currentPlayer = Pair(playIndex, player)
        }
        val currentExoPlayer = currentPlayer?.second
        playAction(currentExoPlayer)
        currentExoPlayer?.run {
            o0ooOOO0(true)
            ooO00(o00O0o(), 0)
        }
    }

    fun getFragment(): VideoListFragment? {
        return videoFragment
    }

    @JvmStatic
    fun setVideoListListener(videoListListener: VideoListListener) {
        listener = videoListListener
    }

    fun seekToStart() {
        listener?.onVideoStop()

        currentPlayer?.let {
            it.second.ooO00(it.second.o00O0o(), 0)
        }
    }

    /**
     * 暂停/播放当前视频
     */
    fun togglePlayPause() {
        EventTracker.onPlayToggle()

        currentPlayer?.let {
            if (it.second.oOooOoo()) {
                listener?.onPause()
                pausedByUser = true
                it.second.o0ooOOO0(false)
            } else {
                listener?.onVideoStart(videoFragment?.getCurrentVideo()!!)
                it.second.o0ooOOO0(true)
            }
        }
    }

    @JvmStatic
    fun setUserVisible(isVisible: Boolean) {
        videoFragment?.setUserVisibleHint(isVisible)
    }

    /**
     * 重置播放索引
     */
    @JvmStatic
    fun resetPlayingIndex() {
        playingIndex = 0
    }

    @JvmStatic
    fun refreshList() {
        videoFragment?.scrollToNext()
    }

    fun reloadList() {
        videoFragment?.reload()
    }

    /**
     * 设置列表可见性
     */
    fun setListVisible(isVisible: Boolean) {
        videoFragment?.updateItemState(isVisible)
    }

    fun onPageSelected(index: Int) {
        listener?.onPageChanged(index)
    }

    @JvmOverloads
    @JvmStatic
    fun attachFragment(fm: FragmentManager, @IdRes frameId: Int, adCode: String) {
        if (fm.isDestroyed) {
            return
        }
        isReleased = false
        this.adCode = adCode
        fm.beginTransaction()
            .replace(frameId, (VideoListFragment().also { videoFragment = it }))
            .commitAllowingStateLoss()
    }

    /**
     * 释放Fragment及关联的播放器
     */
    fun release() {
        playingIndex = 0
        currentPlayer?.second?.o00Oo0o()
        videoFragment = null
    }

    fun pauseIfPlaying() {
        if (currentPlayer?.second?.oOooOoo() == true) {
            pausedByUser = false
            listener?.onPause()
            currentPlayer?.second?.o0ooOOO0(false)
        }
    }

    fun resumeIfPaused() {
        if (currentPlayer?.second?.oOooOoo() == false && !pausedByUser) {
            listener?.onVideoStart(videoFragment?.getCurrentVideo()!!)
            currentPlayer?.second?.o0ooOOO0(true)
        }
    }

    /**
     * @param position 当前列表index
     * @param holder   RecycleView item的ViewHolder
     */
    fun bindItem(position: Int, holder: RecyclerView.ViewHolder) {
        videoFragment?.playAt(position, holder)
    }
}
