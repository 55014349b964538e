/*
 * Process-wide controller that tracks one current ExoPlayer for a VideoListFragment and reports
 * playback milestones to a single VideoListListener. attachFragment installs the fragment and ad
 * code, and bindItem forwards item binding to it. playVideo releases the previous player, builds a
 * new one over a shared disk cache, hands it to playAction and starts it. playingIndex and
 * firstPlay decide whether a play is reported as a start, a play or a revisit, while pausedByUser
 * keeps resumeIfPaused from undoing a user pause. release drops the player and fragment, and init
 * resets first-play reporting.
 */
package com.obraren.videostream

import android.content.Context

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.obraren.videostream.bean.VideoBean
import com.obraren.videostream.view.VideoListFragment

import unnamed.EventTracker
import unnamed.OneArgFunction

import java.io.File

object VideoPlayerEngine {
    /**
     * Receives the milestones the engine reports; one listener is held at a time, and
     * setVideoListListener replaces it.
     */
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

    /**
     * Computed once on first access and needs an attached fragment for the cache directory and
     * context; with none attached, the stored value is null.
     */
    private val cacheDataSourceFactory by lazy {
        val fragment = getFragment()
        if (fragment == null) {
            null
        } else {
            val downloadDirectory =
                File(fragment.requireContext().cacheDir, "media")
            // LRU eviction caps the cache at 536870912 bytes, that is 512 × 1024 × 1024, or 512
            // MiB.
            val evictor = LeastRecentlyUsedCacheEvictor(536870912L)
            // Created inside the lazy block, so this object opens one SimpleCache on the media
            // directory, as ExoPlayer allows only one per folder.
            val downloadCache = SimpleCache(
                downloadDirectory,
                evictor,
                ExoDatabaseProvider(fragment.requireContext())
            )
            val upstreamFactory = com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory()

            // Reads are served from downloadCache, with DefaultHttpDataSource fetching what the
            // cache lacks.
            val factory = CacheDataSource.Factory()
            factory.setCache(downloadCache)
            factory.setUpstreamDataSourceFactory(upstreamFactory)
            factory
        }
    }

    /**
     * Pairs the player with the index it was stored under; playVideo sets it and release clears
     * it.
     */
    private var currentPlayer: Pair<Int, ExoPlayer>? = null

    /**
     * 播放视频
     */
    fun playVideo(
        context: Context,
        index: Int,
        videoUri: String,
        playAction: OneArgFunction<in ExoPlayer?, Unit>,
        refreshSetChanged: Boolean
    ) {
        // A local copy, because the refresh branch adds one before the index is stored in
        // currentPlayer.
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
            // Index 0 on the first play reports onVideoStart once and clears firstPlay, so later
            // plays of index 0 fall through to the comparison branches.
            playingIndex = 0
            // Needs an attached fragment with a current video, otherwise !! throws
            // NullPointerException; the same holds for every getCurrentVideo()!! below.
            listener?.onVideoStart(videoFragment?.getCurrentVideo()!!)
            firstPlay = false
        } else if (refreshSetChanged) {
            /**
             * 重复刷新的仅会回调播放
             */
            listener?.onVideoPlay(videoFragment?.getCurrentVideo()!!)
            // A refresh reports onVideoPlay only and leaves playingIndex alone; index 2 is stored
            // as 3.
            playIndex += 1
        } else if (playingIndex < playIndex) {
            // playingIndex only grows here, so it holds the furthest page played since the last
            // reset: with playingIndex 2, index 3 records 3 and reports onVideoPlay.
            playingIndex = playIndex
            listener?.onVideoPlay(videoFragment?.getCurrentVideo()!!)
        } else if (playingIndex >= playIndex) {
            // An index at or below the furthest one, such as going back from 3 to 1, is reported
            // as a revisit.
            listener?.onVideoLoad(videoFragment?.getCurrentVideo()!!)
        }
        // The old player is paused and released before the new one is built, so it stops before
        // the next starts.
        currentPlayer?.let {
            it.second.setPlayWhenReady(false)
            it.second.release()
        }
        // A fresh player on every call, since a released ExoPlayer cannot be reused.
        val player = ExoPlayer.Builder(context).build()
        val mediaItemBuilder = MediaItem.Builder()
        mediaItemBuilder.setUri(videoUri)
        val mediaItem = mediaItemBuilder.build()
        // The new player gets a media source, is prepared and becomes currentPlayer only when the
        // cache factory exists.
        cacheDataSourceFactory?.let { factory ->
            val mediaSource = ProgressiveMediaSource.Factory(
                factory,
                DefaultExtractorsFactory()
            )
                .createMediaSource(mediaItem)

            player.setMediaSource(mediaSource)
            // 关闭循环播放
            player.setRepeatMode(Player.REPEAT_MODE_OFF)
            player.prepare()
            currentPlayer = Pair(playIndex, player)
        }
        // playAction gets whatever currentPlayer holds, which is null if no player has been stored
        // yet.
        val currentExoPlayer = currentPlayer?.second
        playAction(currentExoPlayer)
        currentExoPlayer?.run {
            setPlayWhenReady(true)
            // Every play restarts the current window from position 0.
            seekTo(getCurrentWindowIndex(), 0)
        }
    }

    /**
     * 答对后自动播下一条
     */
    private var autoPlayNext = false

    /**
     * Stores the flag that isAutoPlayNext reads; nothing else in this object acts on it.
     */
    @JvmStatic
    fun setAnswerNext(next: Boolean) {
        autoPlayNext = next
    }

    fun isAutoPlayNext() = autoPlayNext

    /**
     * Goes through seekToStart, so the listener gets onVideoStop before playback resumes from 0.
     */
    fun rePlay() {
        seekToStart()
        currentPlayer?.second?.setPlayWhenReady(true)
    }

    @JvmStatic
    fun init() {
        // After this, the next playVideo at index 0 reports onVideoStart again.
        firstPlay = true
        playingIndex = 0
    }

    fun getFragment(): VideoListFragment? {
        return videoFragment
    }

    @JvmStatic
    fun setVideoListListener(videoListListener: VideoListListener) {
        listener = videoListListener
    }

    /**
     * onVideoStop is reported even when no player exists.
     */
    fun seekToStart() {
        listener?.onVideoStop()

        currentPlayer?.let {
            it.second.seekTo(it.second.getCurrentWindowIndex(), 0)
        }
    }

    /**
     * 暂停/播放当前视频
     */
    fun togglePlayPause() {
        EventTracker.onPlayToggle()

        // A pause here counts as the user's, so resumeIfPaused won't undo it; resuming through
        // this branch does not clear pausedByUser.
        currentPlayer?.let {
            if (it.second.isPlaying()) {
                listener?.onPause()
                pausedByUser = true
                it.second.setPlayWhenReady(false)
            } else {
                listener?.onVideoStart(videoFragment?.getCurrentVideo()!!)
                it.second.setPlayWhenReady(true)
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
        // Returns early, because committing a transaction on a destroyed FragmentManager throws.
        if (fm.isDestroyed) {
            return
        }
        isReleased = false
        this.adCode = adCode
        // videoFragment is set at once, though the replace runs later; commitAllowingStateLoss
        // permits committing after state is saved, and the change can then be lost on restore.
        fm.beginTransaction()
            .replace(frameId, (VideoListFragment().also { videoFragment = it }))
            .commitAllowingStateLoss()
    }

    /**
     * 释放Fragment及关联的播放器
     */
    fun release() {
        // Leaves listener, firstPlay and adCode as they are; call init to restart first-play
        // reporting.
        playingIndex = 0
        currentPlayer?.second?.release()
        currentPlayer = null
        videoFragment = null
    }

    /**
     * A system-side pause: clearing pausedByUser lets a later resumeIfPaused restart playback.
     */
    fun pauseIfPlaying() {
        if (currentPlayer?.second?.isPlaying() == true) {
            pausedByUser = false
            listener?.onPause()
            currentPlayer?.second?.setPlayWhenReady(false)
        }
    }

    fun resumeIfPaused() {
        // Resumes after pauseIfPlaying, but not after a pause from togglePlayPause, which set
        // pausedByUser.
        if (currentPlayer?.second?.isPlaying() == false && !pausedByUser) {
            listener?.onVideoStart(videoFragment?.getCurrentVideo()!!)
            currentPlayer?.second?.setPlayWhenReady(true)
        }
    }

    /**
     * @param position 当前列表index
     * @param holder   RecycleView item的ViewHolder
     */
    fun bindItem(position: Int, holder: RecyclerView.ViewHolder) {
        // Does nothing until attachFragment has set videoFragment.
        videoFragment?.playAt(position, holder)
    }
}
