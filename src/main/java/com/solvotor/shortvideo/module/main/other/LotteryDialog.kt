/*
 * Non-cancelable dialog that shows two constructor numbers and loads a rewarded ad on creation. It
 * shows the ad once the ad has loaded and the bottom button has been tapped, in either order.
 * Closing the ad calls onReward when ad info exists and onClose otherwise, then dismisses; the
 * close icon calls onClose directly. An endless 0 to 100 animator runs from creation until detach.
 * onAnimationCycle flips circleValue between 20 and -20 and posts it to the finger image.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.xm.ark.adcore.ad.data.AdPlatformInfoBean
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest
import com.solvotor.shortvideo.R
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.dialog.BaseDialog

/**
 * 视频页金元宝抽奖弹窗：看完激励视频后回调 onReward，关闭回调 onClose。
 * 进度条随广告加载循环走动；手指提示在两个位置间切换。
 */
class LotteryDialog @JvmOverloads constructor(
    context: Context,
    private val canSlideVideoNum: Int = 0,
    private val dormancyTime: Int = 0
) : BaseDialog(context) {

    interface LotteryListener {
        fun onReward(info: AdPlatformInfoBean)
        fun onClose()
    }

    private var lotteryListener: LotteryListener? = null
    private var adWorker: AdWorker? = null
    private var adLoaded = false
    private var rewardClicked = false
    private var progressAnimator: ValueAnimator? = null
    /**
     * Starts at 20, so the first onAnimationCycle sets -20, the next sets 20, and so on.
     */
    private var circleValue = 20f

    fun setLotteryListener(listener: LotteryListener) {
        this.lotteryListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.obrifen.server.ctsdeceit.R.layout.dialog_lottery)
        setCancelable(false)
        // Shown as plain decimal text, so the default of 0 appears as "0".
        findViewById<TextView>(R.id.tv_content).text = canSlideVideoNum.toString()
        findViewById<TextView>(R.id.tv_tip).text = dormancyTime.toString()
        // onClose fires before dismiss, whether or not an ad was ever shown.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            lotteryListener?.onClose()
            dismiss()
        }
        findViewById<View>(R.id.ll_bottom_btn).setOnClickListener {
            rewardClicked = true
            if (adLoaded) {
                showAd()
            } else {
                // The progress animator already runs from creation, so a tap before the load only
                // makes the bar visible. onAdLoaded then shows the ad because rewardClicked is
                // set.
                findViewById<ProgressBar>(R.id.pb_progress).visibility = View.VISIBLE
            }
        }
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = 3000
            // INFINITE repeat means the animator stops only through the cancel in
            // onDetachedFromWindow.
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(ProgressUpdateListener(this@LotteryDialog))
            addListener(DialogAnimatorListener(this@LotteryDialog))
            start()
        }
        loadAd()
    }

    private fun loadAd() {
        adWorker = AdWorker(context, SceneAdRequest(StringDecoder.decode("")), null, null).apply {
            setAdListener(object : AdEventListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adLoaded = true
                    if (rewardClicked) {
                        showAd()
                    }
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    // Only the flag is cleared and no new request is made, so later taps just
                    // reveal the progress bar.
                    adLoaded = false
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    val info = adWorker?.adInfo
                    // A null info covers both missing ad data and a worker already cleared on
                    // detach. In either case the listener gets onClose instead of onReward.
                    if (info != null) {
                        lotteryListener?.onReward(info)
                    } else {
                        lotteryListener?.onClose()
                    }
                    dismiss()
                }
            })
            requestNormal()
        }
    }

    private fun showAd() {
        val activity = findActivity(context) ?: return
        adWorker?.showAdAsync(activity)
    }

    /**
     * Returns the first Activity met while unwrapping. It returns null once the chain reaches a
     * context that is not a ContextWrapper, and showAd then does nothing.
     */
    private fun findActivity(ctx: Context): Activity? {
        var c: Context? = ctx
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /**
     * Empty on purpose. With setCancelable(false), the back key never closes the dialog.
     */
    override fun onBackPressed() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.cancel()
        adWorker?.destroyAsync()
        adWorker = null
    }

    companion object {
        /** 手指提示在两个位置之间切换 */
        @JvmStatic
        fun onAnimationCycle(host: LotteryDialog) {
            // Any value other than -20 maps to -20, so the sequence stays 20, -20, 20 regardless
            // of how many cycles run.
            host.circleValue = if (host.circleValue == -20f) 20f else -20f
            // The safe call skips posting when the image view is not found.
            host.findViewById<ImageView>(R.id.iv_circle_click_show)
                ?.post(CircleClickRunnable(host.circleValue, host))
        }
    }
}
