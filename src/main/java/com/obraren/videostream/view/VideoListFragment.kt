/*
 * Shows a vertical, one-video-per-page feed in a ViewPager2 inside a pull-to-refresh layout, and
 * drives the shared VideoPlayerEngine as pages change. onCreateView wires the pager, the page
 * callback and the refresh listeners, requests the first load and observes the view model's video
 * list. onVideosLoaded then replaces or appends the adapter's data depending on which flag was set
 * before the request. Each page selection goes through playAt, which reports the time spent on the
 * previous page to analytics and asks the engine to play the new page's URL. PlayerListener reacts
 * to playback ending and becoming ready, while lifecycle and visibility callbacks pause or resume
 * the engine.
 */
package com.obraren.videostream.view

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.Player
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.solvotor.shortvideo.StringDecoder
import com.obraren.videostream.R
import com.obraren.videostream.VideoPlayerEngine
import com.obraren.videostream.bean.VideoBean
import com.obraren.videostream.vm.VideoViewModel
import org.json.JSONException
import org.json.JSONObject
import unnamed.EventTracker
import unnamed.LayoutProvider
import unnamed.OnLoadMoreListener
import unnamed.ResultListener

class VideoListFragment : Fragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * These flags are set just before a request and cleared in onVideosLoaded, which uses them to
     * choose between replacing and appending and to decide which spinner to finish.
     */
    private var loadingMore = false
    private var refreshing = false

    /**
     * Zero means no page has been shown yet; otherwise this holds the time of the last page
     * switch, used to bucket viewing time.
     */
    private var lastSwitchTime: Long = 0

    private lateinit var viewPager: ViewPager2
    private lateinit var videoAdapter: VideoPlayerAdapter
    private lateinit var smartRefresh: SmartRefreshLayout
    private lateinit var rootView: View
    private val viewModel: VideoViewModel by viewModels()
    private lateinit var loadingView: FrameLayout
    private lateinit var progress: ProgressBar
    private lateinit var animator: ObjectAnimator

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The pager's first child is its internal RecyclerView; the holder can be null if the
            // page is not laid out yet, and then the player is attached to no view.
            playAt(position, (viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position))
            // log message, its output is not used
            "onPageSelected: " + videoAdapter.getVideoBean(position).sourceUrl
            EventTracker.onVideoSwitch()
            // Prefetches one page before the end; with 10 items, selecting index 8 requests the
            // next page.
            if (position == videoAdapter.itemCount - 2) {
                //自动加载下一页
                viewModel.loadNextPage()
            }
        }
    }

    private val playerListener = PlayerListener()
    private val refreshListener = ResultListener(::onLoadMore)
    private val loadMoreListener = OnLoadMoreListener(::onRefresh)
    /**
     * Remembers the last setUserVisibleHint value so onResume does not restart playback while the
     * fragment is hidden.
     */
    private var userVisible = true

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_video_list, container, false)
        loadingView = rootView.findViewById(R.id.loading_view_v2)

        progress = rootView.findViewById(R.id.progress)
        // Animates the progress bar from 0 to 500 over two seconds; PlayerListener stops it once
        // the player reports it is ready.
        animator = ObjectAnimator.ofInt(progress, "progress", 0, 500)
        animator.duration = 2000
        animator.start()

        viewPager = rootView.findViewById(R.id.view_pager)
        videoAdapter = VideoPlayerAdapter()

        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewPager.adapter = videoAdapter
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Keeps one neighbouring page on each side bound, so adjacent holders usually exist when a
        // page is selected.
        viewPager.offscreenPageLimit = 1

        smartRefresh = rootView.findViewById(R.id.smart_refresh)
        smartRefresh.setEnableLoadMore(true)
        smartRefresh.setOnRefreshListener(refreshListener)
        smartRefresh.setOnLoadMoreListener(loadMoreListener)

        // The load is requested before observing, and its result arrives through the LiveData
        // observer below.
        viewModel.loadNextPage()//加载初始数据

        viewModel.videos.observe(viewLifecycleOwner) { videos ->
            onVideosLoaded(videos)
        }

        return rootView
    }

    override fun onDestroyView() {
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        smartRefresh.setOnLoadMoreListener(loadMoreListener)

        // Releases the shared engine's player together with this fragment's view.
        VideoPlayerEngine.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerEngine.pauseIfPlaying()
    }

    override fun onResume() {
        super.onResume()
        if (userVisible) {
            VideoPlayerEngine.resumeIfPaused()
        }
    }

    fun scrollToNext(){
        // Advances only when a later item exists; on the last item nothing happens.
        if(viewPager.currentItem < videoAdapter.itemCount-1){
            viewPager.setCurrentItem(viewPager.currentItem+1, true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isVisibleToUser) {
            VideoPlayerEngine.resumeIfPaused()
        } else {
            VideoPlayerEngine.pauseIfPlaying()
        }
    }

    fun playAt(position: Int, viewHolder: RecyclerView.ViewHolder?) {
        //upload old
        if (lastSwitchTime == 0L) {
            lastSwitchTime = System.currentTimeMillis()

        } else if (System.currentTimeMillis() - lastSwitchTime > 0) {
            //do upload
            val elapsedTime = System.currentTimeMillis() - lastSwitchTime
            try {
                // Elapsed time falls into three buckets: under 5 s, 5 to 10 s, and 10 s or more;
                // for example, 7200 ms picks the middle one.
                val durationLevel = when {
                    elapsedTime < 5000L -> StringDecoder.decode("")
                    elapsedTime >= 5000L && elapsedTime < 10000L -> StringDecoder.decode("")
                    else -> StringDecoder.decode("")
                }
                val properties = JSONObject()
                properties.put(StringDecoder.decode(""), durationLevel)
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Resetting after each report makes the next measurement cover only the page just
            // selected.
            lastSwitchTime = System.currentTimeMillis()
        }

        // Once the engine supplies its player, which may be null, it is attached to this page's
        // VideoPlayerView and given PlayerListener.
        VideoPlayerEngine.playVideo(requireContext(), position, videoAdapter.getVideoBean(position).sourceUrl, {
            val playerView = viewHolder?.itemView?.findViewById<VideoPlayerView>(R.id.video_player_view)
            playerView?.player = it
            it?.addListener(playerListener)
        }, false)
    }

    fun updateItemState(showAnswer: Boolean) {
        videoAdapter.setShowAnswer(showAnswer)
        // The current item is left out of both notifications, so its holder and playing view are
        // not rebound.
        videoAdapter.notifyItemRangeChanged(0, viewPager.currentItem)
        videoAdapter.notifyItemRangeChanged(viewPager.currentItem + 1, videoAdapter.itemCount - 1)
    }

    fun resetCurrentAnswer() {
        // A pageIndex of -1 means the engine has no current page, so there is no answer to reset.
        if (VideoPlayerEngine.pageIndex != -1) {
            videoAdapter.getVideoBean(VideoPlayerEngine.pageIndex).setAnswer(0)
            videoAdapter.enableAutoPlayFirst()
            videoAdapter.notifyDataSetChanged()
        }

    }

    fun reload() {
        refreshing = true
        viewModel.loadNextPage()
    }

    fun getCurrentVideo() = videoAdapter.getVideoBean(viewPager.currentItem)

    private fun onRefresh(it: LayoutProvider) {
        refreshing = true
        viewModel.loadNextPage()
    }

    private fun onLoadMore(it: LayoutProvider) {
        loadingMore = true
        // Requests page 1 with loadingMore set, so its result replaces the adapter's list instead
        // of extending it.
        viewModel.loadPage(1)
    }

    private fun onVideosLoaded(list: List<VideoBean>) {
        if (loadingMore) {
            loadingMore = false
            smartRefresh.finishLoadMore()
            if (list.isNotEmpty()) {
                videoAdapter.replaceVideos(list)
            }
        } else {
            if (refreshing) {
                refreshing = false
                smartRefresh.finishRefresh()
                // A success toast is shown only for loads started through onRefresh or reload.
                Toast.makeText(requireContext(), "视频加载成功", Toast.LENGTH_SHORT).show()
            }
            if (list.isNotEmpty()) {
                videoAdapter.appendVideos(list)
            }
        }
    }

    inner class PlayerListener : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            // On end, the feed either advances to the next page or replays the same video; on the
            // last page scrollToNext does nothing, so playback simply stops.
            if (playbackState == Player.STATE_ENDED) {
                if (VideoPlayerEngine.isAutoPlayNext()) {
                    scrollToNext()
                } else {
                    VideoPlayerEngine.rePlay()
                }
            }
            // The first ready state hides the loading overlay and stops the fake progress
            // animation.
            if (playbackState == Player.STATE_READY) {
                loadingView.visibility = View.GONE
                animator.pause()
                animator.cancel()
            }
        }
    }
}
