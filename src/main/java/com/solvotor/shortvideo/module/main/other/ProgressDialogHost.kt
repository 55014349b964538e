/*
 * Non-cancellable dialog that shows gold amounts, requests an ad as soon as it is created and
 * keeps the bottom button pulsing. Tapping the button shows the ad if it has loaded; otherwise it
 * switches to a loading panel whose 5-second progress bar restarts until the ad loads or the
 * fourth pass closes the dialog. The flags adLoaded, adFailed and rewardClicked connect the ad
 * listener, the click handler and the progress loop. The button's repeating animator calls
 * toggleFinger every 350ms, alternating the finger target between -20 and 20. When the ad closes,
 * the callback receives the ad info or null and the dialog dismisses; onDetachedFromWindow cancels
 * the animators and destroys the worker.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ActivityUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tools.base.utils.FloatingTipWindow
import com.xm.ark.adcore.ad.data.AdPlatformInfoBean
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.ThreadUtils2
import com.solvotor.shortvideo.R
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.dialog.BaseDialog

import java.math.RoundingMode
import java.text.DecimalFormat

import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.newBuilderFrom

/**
 * 金币奖励弹窗：加载视频广告，点击底部按钮后展示广告或显示加载进度。
 *
 * 手指动画：
 *   每次调用 toggleFinger 时，iv_finger_anim 的目标值在 -20 与 20 之间交替。
 *   BottomAnimListener 在底部按钮动画 start / repeat 时调用 toggleFinger；
 *   手指动画结束后由 ShakeEndListener 在主线程提交 CircleHintDialogTask。
 */
class ProgressDialogHost(
    context: Context,
    private val goldInout: Int,
    private val goldCount: Int
) : BaseDialog(context) {

    // ─── 核心状态 ────────────────────────────────────────────────────────
    /** 当前 finger 动画方向：true = 下一次 transForm(-20)，false = 下一次 transForm(20) */
    @Volatile private var fingerUp: Boolean = true

    /** ValueAnimator 引用（进度条动画） */
    private var progressAnimator: ValueAnimator? = null

    /** 底部按钮循环动画组 */
    private var animatorSet: AnimatorSet? = null

    /** 当前广告数据 */
    private var adData: AdPlatformInfoBean? = null

    /** 广告是否已加载完成 */
    private var adLoaded = false
    /** 广告是否加载失败 */
    private var adFailed = false
    /** 点击领取按钮后置 true，用于加载完成后立即展示广告 */
    private var rewardClicked = false
    /** 进度条循环次数，超过 3 次关闭弹窗 */
    private var loadRetryCount = 0

    /**
     * Set only through setCallback and always used with ?., so with none set the dialog still
     * dismisses but nothing is notified.
     */
    private var callback: ResultCallback? = null
    private var adWorker: AdWorker? = null
    /**
     * Reassigned on every loadAd, including reloads after a failure, and appended to the strings
     * built in onAdClosed.
     */
    private var sceneId: String = ""

    // ─── 入口 ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.obrifen.server.ctsdeceit.R.layout.c3)
        EventTracker.trackPageShow()
        findViewById<TextView>(R.id.tv_gold_num).text = goldInout.toString()
        // Shows goldCount followed by goldCount / 10000 formatted with FLOOR rounding, so the
        // fraction is truncated and never rounded up; for example, 12345 becomes 1.2345 before
        // formatting.
        val fmt = DecimalFormat(StringDecoder.decode("")).apply {
            roundingMode = RoundingMode.FLOOR
        }
        findViewById<TextView>(R.id.tv_about_num).text =
            "${goldCount}${fmt.format(goldCount.toFloat() / 10000)}"
        DensityUtils.setupWindow(context, window)
        // Together with the empty onBackPressed, back does nothing, so only the two close icons,
        // the ad closing or the progress loop giving up can end the dialog.
        setCancelable(false)
        // Called before the listeners are wired, so the ad request is already running while the
        // user reads the dialog.
        loadAd()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCloseClick(it) }
        findViewById<ImageView>(R.id.iv_loading_close).setOnClickListener { onLoadingCloseClick(it) }
        findViewById<LinearLayout>(R.id.ll_bottom_btn).setOnClickListener { onBottomBtnClick(it) }

        // 底部按钮循环动画；BottomAnimListener 在 start / repeat 时切换手指动画
        animatorSet = AnimatorSet().also { set ->
            val firstAnimator = ObjectAnimator.ofFloat(
                findViewById<LinearLayout>(R.id.ll_bottom_btn), StringDecoder.decode(""), 1f, 1.1f
            ).also { it.repeatCount = ObjectAnimator.INFINITE; it.duration = 350; it.repeatMode = ObjectAnimator.REVERSE }
            // Both animators pulse the same button between 1 and 1.1 with identical timing. Only
            // this one carries BottomAnimListener, so toggleFinger runs once at start and then
            // every 350ms, once per reverse repeat.
            val secondAnimator = ObjectAnimator.ofFloat(
                findViewById<LinearLayout>(R.id.ll_bottom_btn), StringDecoder.decode(""), 1f, 1.1f
            ).also {
                it.repeatCount = ObjectAnimator.INFINITE
                it.duration = 350
                it.repeatMode = ObjectAnimator.REVERSE
                it.addListener(BottomAnimListener(this))
            }
            set.playTogether(firstAnimator, secondAnimator)
            set.start()
        }
    }

    // ─── 摇晃动画（核心）────────────────────────────────────────────────

    /**
     * 以 350ms 将 iv_finger_anim 动画到 targetValue。
     * 动画结束后通过 ShakeEndListener 提交 CircleHintDialogTask。
     */
    private fun transForm(targetValue: Float) {
        // Builds a new set on every call and keeps no reference to it. At 350ms per call, each
        // finger move finishes about when the next toggle starts.
        AnimatorSet().apply {
            val enter = ObjectAnimator.ofFloat(
                findViewById<ImageView>(R.id.iv_finger_anim), StringDecoder.decode(""), targetValue
            ).also { it.duration = 350 }
            val exit = ObjectAnimator.ofFloat(
                findViewById<ImageView>(R.id.iv_finger_anim), StringDecoder.decode(""), targetValue
            ).also { it.duration = 350 }
            // Only the exit animator has the end listener, so each transForm posts exactly one
            // CircleHintDialogTask.
            exit.addListener(ShakeEndListener(targetValue, this@ProgressDialogHost))
            playTogether(enter, exit)
            start()
        }
    }

    /**
     * 切换摇晃方向。
     *
     * fingerUp=true  → transForm(-20)，目标切换为 false
     * fingerUp=false → transForm( 20)，目标切换为 true
     */
    fun toggleFinger() {
        // The flag flips after each animation starts, so successive calls target -20, 20, -20, and
        // so on, starting with -20.
        if (fingerUp) {
            transForm(-20f)
            fingerUp = false
        } else {
            transForm(20f)
            fingerUp = true
        }
    }

    // ─── 广告加载 ───────────────────────────────────────────────────────

    fun loadAd() {
        sceneId = StringDecoder.decode("")
        // Each call builds a fresh worker, and the listener is attached before requestNormal, so
        // no load result arrives unhandled.
        adWorker = AdWorker(context, SceneAdRequest(sceneId), null, null)
        adWorker?.setAdListener(object : com.xm.ark.adcore.ad.listener.AdEventListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adLoaded = true
                adFailed = false
                // True only when the user has already tapped and is watching the progress bar.
                // finishProgress strips the bar's listeners first, so its end callback cannot also
                // show the ad.
                if (rewardClicked) {
                    finishProgress()
                    // If there is no top activity, nothing is shown, and the dialog stays on its
                    // loading panel.
                    if (ActivityUtils.getTopActivity() != null) adWorker?.showAdAsync(ActivityUtils.getTopActivity())
                }
            }
            override fun onAdShowed() {
                super.onAdShowed()
                // Captured when the ad is shown, so onAdClosed can pass it on. If showing never
                // happens, it stays null.
                adData = adWorker?.adInfo
                EventTracker.trackAdShowed()
                FloatingTipWindow.getInstance().showVideoTip(
                    StringDecoder.decode(""),
                    com.obrifen.server.ctsdeceit.R.mipmap.g3
                )
            }
            override fun onAdClosed() {
                super.onAdClosed()
                FloatingTipWindow.getInstance().dismiss()
                if (adData == null) {
                    StringDecoder.decode("")
                    StringDecoder.decode("") + sceneId
                } else {
                    newBuilderFrom("").append(StringDecoder.decode("")).append(sceneId).append(StringDecoder.decode("")).append(adData?.adId).toString()
                }
                // Passes the captured ad info, or null if none was captured, then dismisses, which
                // triggers the cleanup in onDetachedFromWindow.
                adData?.let { callback?.onResult(it) } ?: callback?.onResult(null)
                dismiss()
            }
            override fun onAdShowFailed() { super.onAdShowFailed() }
            override fun onAdFailed(s: String?) {
                super.onAdFailed(s)
                // The failed worker is destroyed and cleared before loadAd builds a new one, so
                // every failure starts another request; adFailed is cleared again by the next
                // onAdLoaded.
                adFailed = true
                adWorker?.destroyAsync()
                adWorker = null
                loadAd()
            }
        })
        adWorker?.requestNormal()
    }

    // ─── 点击事件 ───────────────────────────────────────────────────────

    fun onBottomBtnClick(view: View) {
        EventTracker.trackEvent(StringDecoder.decode(""))
        // Set before the loaded check, so an ad that finishes loading during the progress bar is
        // shown immediately by onAdLoaded.
        rewardClicked = true
        if (adLoaded) {
            if (ActivityUtils.getTopActivity() != null) adWorker?.showAdAsync(ActivityUtils.getTopActivity())
        } else {
            findViewById<ConstraintLayout>(R.id.cl_loading_video).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_packet_result).visibility = View.GONE
            // Every tap made before the ad loads enters runProgressLoop and increments
            // loadRetryCount, so repeated taps count toward the limit of three.
            runProgressLoop()
            EventTracker.trackProgress()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun onCloseClick(view: View) {
        // onClose runs before dismiss, so the receiver sees the dialog still showing.
        callback?.onClose(); dismiss()
        EventTracker.trackEvent(StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun onLoadingCloseClick(view: View) {
        callback?.onClose(); dismiss()
        EventTracker.trackEvent(StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // ─── 进度条 ───────────────────────────────────────────────────────────

    fun runProgressLoop() {
        // Calls 1 to 3 each run a 5-second bar. The fourth call (count 4 > 3) closes instead, so
        // the wait lasts at most about 15 seconds.
        loadRetryCount++
        if (loadRetryCount > 3) { callback?.onClose(); dismiss(); return }
        // The maximum of 1000 matches the 0..1000 range of the animator below, so each animated
        // value maps directly to bar progress.
        findViewById<ProgressBar>(R.id.pb_progress).max = 1000
        progressAnimator = ValueAnimator.ofInt(0, 1000)
        if (progressAnimator?.isRunning!!) return
        progressAnimator?.duration = 5000
        progressAnimator?.interpolator = AccelerateDecelerateInterpolator()
        progressAnimator?.addUpdateListener(ThreadPostAnimatorListener(this@ProgressDialogHost))
        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator?) {}
            override fun onAnimationRepeat(animator: Animator?) {}
            override fun onAnimationCancel(animator: Animator?) {}
            // Once loaded, the ad is shown and the bar stops at full. In both the failed case and
            // the still-pending case the loop restarts, which counts toward the limit.
            override fun onAnimationEnd(animator: Animator?) {
                when {
                    adLoaded -> if (ActivityUtils.getTopActivity() != null) adWorker?.showAdAsync(ActivityUtils.getTopActivity())
                    adFailed -> runProgressLoop()
                    else     -> runProgressLoop()
                }
            }
        })
        progressAnimator?.start()
    }

    fun finishProgress() {
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise restart the loop or show the ad a second time.
        if (progressAnimator?.isRunning!!) { progressAnimator?.removeAllListeners(); progressAnimator?.cancel() }
        // Fills the bar completely so the loading panel looks finished while the ad opens.
        findViewById<ProgressBar>(R.id.pb_progress).apply { max = 1000; progress = 1000 }
    }

    // ─── 生命周期 ───────────────────────────────────────────────────────

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping the infinite button pulse also stops the toggleFinger calls it drives.
        animatorSet?.cancel(); animatorSet = null
        // Listeners are removed first, so cancelling here cannot restart the progress loop after
        // detach.
        progressAnimator?.removeAllListeners(); progressAnimator?.cancel()
        adWorker?.destroyAsync(); adWorker = null
    }

    fun setCallback(callback: ResultCallback) { this.callback = callback }
    /**
     * Left empty to swallow back presses, matching setCancelable(false).
     */
    override fun onBackPressed() {}

    // ─── 内部类 ───────────────────────────────────────────────────────────

    interface ResultCallback {
        /**
         * Receives the ad info captured at show time, or null if none was captured.
         */
        fun onResult(adData: AdPlatformInfoBean?)
        /**
         * Called by both close icons and when the progress loop exceeds three passes.
         */
        fun onClose()
    }

    /**
     * ShakeEndListener
     *
     * 手指动画结束后打印目标值，并在主线程运行 CircleHintDialogTask。
     */
    class ShakeEndListener(private val offset: Float, private val host: ProgressDialogHost) :
        Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator?) {
            System.out.println(StringDecoder.decode("") + offset)
            // Passes the finished offset (-20 or 20) and this dialog to CircleHintDialogTask on
            // the main thread.
            ThreadUtils2.runOnMainThread(CircleHintDialogTask(offset, host))
        }
        override fun onAnimationStart(animation: Animator?) {}
        override fun onAnimationCancel(animation: Animator?) {}
        override fun onAnimationRepeat(animation: Animator?) {}
    }
}
