/*
 * Custom FrameLayout that inflates layout_video_player and wires its PlayerView, thumbnail and
 * pause icon to an ExoPlayer. Assigning videoBean loads sourceUrlSmall into the thumbnail with
 * Glide and shows it. Assigning player removes the listener from the previous player, attaches a
 * new one, then hands the player to the PlayerView. That listener shows the thumbnail unless
 * playback is ready, toggles the pause icon with isPlaying, and switches to fit mode for video
 * that is not wider than tall. A tap toggles playWhenReady.
 */
package com.obraren.videostream.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.obraren.videostream.R
import com.obraren.videostream.bean.VideoBean

/**
 *
 * @description custom video player view
 *
 */
class VideoPlayerView : FrameLayout {
    companion object {
        const val defaultFlag = 0
    }
    /**
     * The thumbnail is made visible on every non-null assignment; only the STATE_READY callback
     * hides it. Assigning null keeps the current image.
     */
    var videoBean: VideoBean? = null
    set(value) {
        field = value
        value?.run {
            Glide.with(context).load(this.sourceUrlSmall)
                .into(thumbnailView)
            thumbnailView.visibility = View.VISIBLE
        }
    }
    private lateinit var playerView: PlayerView
    /**
     * Kept so the next player assignment can detach it; otherwise an outgoing player would keep
     * changing this view's icons.
     */
    private var playerListener: Player.Listener? = null
    var player: ExoPlayer? = null
    set(value) {
        // Reads field before it is overwritten, so the listener comes off the outgoing player.
        playerListener?.let { field?.removeListener(it) }
        field = value
        value?.run {
            // add player callback
            val listener = object : Player.Listener {
                override fun onPlayerError(error: ExoPlaybackException) {
                    when (error.type) {
                        ExoPlaybackException.TYPE_SOURCE -> {
                            "onSourceError ==> ${error.message}"
                        }
                        ExoPlaybackException.TYPE_REMOTE -> {
                            "onRemoteError ==> ${error.message}"
                        }
                        ExoPlaybackException.TYPE_RENDERER -> {
                            "onRendererError ==> ${error.message} ==> ${error.rendererException}"
                        }
                        ExoPlaybackException.TYPE_UNEXPECTED -> {
                            "onUnexpectedError ==> ${error.message}"
                        }
                    }
                }

                // Only hides the icon; showing it is left to onIsPlayingChanged.
                override fun onLoadingChanged(isLoading: Boolean) {
                    // hide pause icon when loading
                    if (isLoading) {
                        pauseIcon.visibility = View.GONE
                    }
                }

                // Any state other than READY brings the thumbnail back, e.g. buffering after a
                // seek covers the video surface again.
                override fun onPlaybackStateChanged(state: Int) {
                    when (state) {
                        Player.STATE_IDLE,
                        Player.STATE_BUFFERING,
                        Player.STATE_ENDED -> {
                            thumbnailView.visibility = View.VISIBLE
                        }
                        Player.STATE_READY -> {
                            // hide the thumbnail
                            thumbnailView.visibility = View.GONE
                        }
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        // play and hide pause icon
                        pauseIcon.visibility = View.GONE
                    } else {
                        // pause and show pause icon
                        pauseIcon.visibility = View.VISIBLE
                    }
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    // 720x1280 or 1080x1080 selects FIT; 1920x1080 leaves the current mode, and
                    // nothing here switches FIT back for a later landscape video.
                    if (videoSize.width <= videoSize.height) {
                        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }
                }
            }
            playerListener = listener
            this.addListener(listener)
        }
        // bind the player to the player view
        playerView.player = value
    }
    private lateinit var thumbnailView: ImageView

    private lateinit var pauseIcon: ImageView

    /**
     * Every constructor calls initView, so the lateinit views exist before either setter runs.
     */
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * Inflating with a null root gives no layout params, so they are set by hand: match parent
     * without attrs, otherwise built from attrs by generateLayoutParams.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        // add video player layout
        val videoRoot: View =
            LayoutInflater.from(context).inflate(R.layout.layout_video_player, null)
        if (attrs == null) {
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            videoRoot.layoutParams = layoutParams
        } else {
            videoRoot.layoutParams = generateLayoutParams(attrs)
        }
        addView(videoRoot)

        // Setting player or videoBean before these lookups would throw
        // UninitializedPropertyAccessException.
        playerView = videoRoot.findViewById(R.id.player_view)
        pauseIcon = videoRoot.findViewById(R.id.iv_pause)
        thumbnailView = videoRoot.findViewById(R.id.iv_thumbnail)
        // click to start and pause
        setOnClickListener { view ->
            (view as VideoPlayerView).player?.run {
                // Playing means playWhenReady false, which pauses; not playing means true. While
                // buffering with playWhenReady already true, isPlaying is false, so a tap sets
                // true again and nothing changes.
                playWhenReady = !isPlaying
            }
        }
    }
}
