/*
 * Non-cancelable dialog that loads a rewarded ad as soon as it is created. It shows the ad once
 * both the ad has loaded and the bottom button has been tapped, in either order. adLoaded and
 * openClicked are the two flags, and whichever event comes second calls showAd. Closing the ad
 * passes the worker's ad info, possibly null, to the callback and dismisses the dialog. Detaching
 * cancels the progress animation and destroys the ad worker.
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
 * 视频页金元宝红包弹窗：点按钮看激励视频，看完把广告信息交给回调去领金元宝
 */
class CashPacketV3Dialog(context: Context) : BaseDialog(context) {

    interface AdCallback {
        fun onAdResult(adInfo: AdPlatformInfoBean?)
    }

    /**
     * Must be set before the ad closes, or the result is dropped.
     */
    private var callback: AdCallback? = null
    private var adWorker: AdWorker? = null
    private var adLoaded = false
    private var openClicked = false
    private var progressAnimator: ValueAnimator? = null

    fun setCallback(callback: AdCallback) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.obrifen.server.ctsdeceit.R.layout.dialog_cash_packet_v3)
        // Together with the empty onBackPressed, back presses do nothing. The dialog leaves only
        // through its close views or by the ad closing.
        setCancelable(false)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(CloseButtonClickListener(this))
        findViewById<TextView>(R.id.tv_close).setOnClickListener(CashPacketDismissListener(this))
        // A tap before the load finishes only shows progress. onAdLoaded later sees openClicked
        // set and shows the ad itself.
        findViewById<View>(R.id.ll_bottom_btn).setOnClickListener {
            openClicked = true
            if (adLoaded) {
                showAd()
            } else {
                startLoadingProgress()
            }
        }
        loadAd()
    }

    private fun startLoadingProgress() {
        val bar = findViewById<ProgressBar>(R.id.pb_progress)
        bar.visibility = View.VISIBLE
        // The animator is created once, so later taps only make the bar visible again. The ints 0
        // to bar.max run over 3000 ms a single time.
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(0, bar.max).apply {
                duration = 3000
                addUpdateListener(ProgressAnimatorUpdateListener(this@CashPacketV3Dialog))
                start()
            }
        }
    }

    private fun loadAd() {
        adWorker = AdWorker(context, SceneAdRequest(StringDecoder.decode("")), null, null).apply {
            setAdListener(object : AdEventListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adLoaded = true
                    if (openClicked) {
                        showAd()
                    }
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    // A failure only clears the flag. No new request is made here, so later taps
                    // go to startLoadingProgress.
                    adLoaded = false
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // adWorker is read when the ad closes, so the callback receives null if the
                    // worker was already cleared on detach.
                    callback?.onAdResult(adWorker?.adInfo)
                    dismiss()
                }
            })
            requestNormal()
        }
    }

    private fun showAd() {
        var c: Context? = context
        // Unwraps ContextWrapper layers until an Activity is reached; a themed wrapper around an
        // activity is unwrapped once. If the chain ends without an Activity, the ad is not shown.
        while (c is ContextWrapper && c !is Activity) {
            c = c.baseContext
        }
        (c as? Activity)?.let { adWorker?.showAdAsync(it) }
    }

    override fun onBackPressed() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.cancel()
        adWorker?.destroyAsync()
        // Cleared after destroy, so any later showAd or onAdClosed sees null and does nothing with
        // the worker.
        adWorker = null
    }
}
