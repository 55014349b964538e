/*
 * Shows a modal gold-reward dialog. On creation it increments a show counter stored under a
 * date-based key and reports that count with both gold values to analytics. It then fills a ticker
 * and labels with the amounts and starts a looping pulse on the bottom button. Tapping that button
 * posts goldCount on LiveDataBus and dismisses the dialog. The finger hint alternates sides
 * through toggleFinger, animateFinger and AnimEndListener, which share isFingerLeft. Both animator
 * sets are cancelled when the window detaches.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.obrifen.server.ctsdeceit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.tool.utils.ThreadUtils2
import com.xm.ark.support.views.ticker.TickerView
import com.solvotor.shortvideo.R.id
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.dialog.BaseDialog
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.utils.NetworkStatus
import com.tools.base.utils.MmkvStore
import java.text.DecimalFormat
import org.json.JSONException
import org.json.JSONObject
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.SensorsEventTracker

/**
 * goldInOut feeds the ticker and the upper label; goldCount feeds the about label and is the value
 * posted when the button is clicked.
 */
class PacketDialog(
    context: Context,
    private val goldInOut: Int,
    private val goldCount: Int
) : BaseDialog(
    context
) {
    private var fingerAnimatorSet: AnimatorSet? = null
    private var bottomBtnAnimatorSet: AnimatorSet? = null
    /**
     * Side for the next swing: while true, toggleFinger moves the finger to -20, otherwise to 20.
     */
    private var isFingerLeft = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gold = goldCount.toString()
        val goldInOutStr = goldInOut.toString()

        try {
            // The key joins a decoded prefix with the current date formatted by DensityUtils, so
            // each formatted date keeps its own counter.
            val key: String =
                StringDecoder.decode("") + DensityUtils.formatDate(
                    System.currentTimeMillis(),
                    StringDecoder.decode("")
                )
            // The store is updated before the JSON is built, so the reported count includes this
            // show; a first show under a new key gives 0 + 1 = 1, and a third gives 2 + 1 = 3.
            val count: Int = MmkvStore.getInt(key, 0) + 1
            MmkvStore.putInteger(key, count)
            val `object` = JSONObject()
            `object`.put(StringDecoder.decode(""), StringDecoder.decode(""))
            `object`.put(StringDecoder.decode(""), StringDecoder.decode(""))
            `object`.put(StringDecoder.decode(""), StringDecoder.decode(""))
            `object`.put(StringDecoder.decode(""), count.toString())
            `object`.put(StringDecoder.decode(""), gold)
            `object`.put(StringDecoder.decode(""), goldInOutStr)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), `object`)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        EventTracker.trackDialogShow()
        setContentView(R.layout.c2)

        // 金币换算格式
        val decimalFormat: DecimalFormat = DecimalFormat(StringDecoder.decode(""))
        // The asset typeface is applied only when context and assets are available; otherwise the
        // ticker keeps its default font.
        if (getContext() != null && getContext().getAssets() != null) {
            findViewById<TickerView>(id.tv_content_num).setTypeface(
                Typeface.createFromAsset(
                    getContext().getAssets(),
                    StringDecoder.decode("")
                )
            )
        }
        // An initial text is set first, then interpolator and duration, then goldInOut, so the
        // ticker moves from the first value to the amount over 1000 ms.
        findViewById<TickerView>(id.tv_content_num).setText(StringDecoder.decode(""))
        findViewById<TickerView>(id.tv_content_num).setAnimationInterpolator(FastOutSlowInInterpolator())
        findViewById<TickerView>(id.tv_content_num).setAnimationDuration(1000L)
        findViewById<TickerView>(id.tv_content_num).setText(goldInOut.toString())
        findViewById<TextView>(id.tv_upper_num).setText(goldInOut.toString())
        // With goldCount 0 the about label keeps its layout text; otherwise it appends goldCount
        // divided by 10000 through decimalFormat, e.g. 25000 gives 2.5 before formatting.
        if (goldCount != 0) {
            findViewById<TextView>(id.tv_about_num).setText(
                goldCount.toString() + "" + decimalFormat.format(goldCount.toFloat() / 10000)
            )
        }

        DensityUtils.setupWindow(getContext(), getWindow())
        // Together with the empty onBackPressed, this leaves the click handlers below as the way
        // to leave the dialog.
        setCancelable(false)
        findViewById<TextView>(id.tv_btn).setText(StringDecoder.decode(""))
        // When offline the close icon keeps whatever visibility the layout gives it.
        if (NetworkStatus.isConnected()) {
            findViewById<ImageView>(id.iv_close).setVisibility(View.VISIBLE)
        }
        findViewById<ImageView>(id.iv_close).setOnClickListener(ConfirmDismissClickListener(this))
        findViewById<LinearLayout>(id.ll_bottom_btn).setOnClickListener(View.OnClickListener { v: View? ->
            handleBtnClick(
                this,
                v
            )
        })
        // 底部按钮动画
        bottomBtnAnimatorSet = AnimatorSet()
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(id.ll_bottom_btn),
            StringDecoder.decode(""), 1.0f, 1.1f
        )
        // Both animators repeat forever in reverse between 1.0 and 1.1 every 350 ms, running until
        // the set is cancelled in onDetachedFromWindow.
        animator.setRepeatCount(ValueAnimator.INFINITE)
        animator.setDuration(350)
        animator.setRepeatMode(ValueAnimator.REVERSE)

        val animator2: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(id.ll_bottom_btn),
            StringDecoder.decode(""), 1.0f, 1.1f
        )
        animator2.setRepeatCount(ValueAnimator.INFINITE)
        animator2.setDuration(350)
        animator2.setRepeatMode(ValueAnimator.REVERSE)
        animator2.addListener(RestartAnimatorListener(this))

        bottomBtnAnimatorSet?.playTogether(animator, animator2)
        bottomBtnAnimatorSet?.start()
    }

    // 手指动画结束后回到主线程继续下一步
    class AnimEndListener internal constructor(private val value: Float, private val dialog: PacketDialog) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
        }

        /**
         * Prints the target value, then posts CircleHintTask with that value and the dialog to the
         * main thread.
         */
        override fun onAnimationEnd(animation: Animator?) {
            println(StringDecoder.decode("") + value)
            ThreadUtils2.runOnMainThread(CircleHintTask(value, dialog))
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Each set is cancelled and cleared only if it is still running at detach time.
        fingerAnimatorSet?.let {
            if (it.isRunning()) {
                it.cancel()
                fingerAnimatorSet = null
            }
        }
        bottomBtnAnimatorSet?.let {
            if (it.isRunning()) {
                it.cancel()
                bottomBtnAnimatorSet = null
            }
        }
    }

    override fun onBackPressed() {
        // 屏蔽返回键
    }


    /**
     * Both animators drive the finger image to the same target in 350 ms; only the second carries
     * the end listener that continues the sequence.
     */
    private fun animateFinger(value: Float) {
        fingerAnimatorSet = AnimatorSet()
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(id.iv_finger_anim),
            StringDecoder.decode(""), value
        )
        animator.setDuration(350)
        val animator2: ObjectAnimator = ObjectAnimator.ofFloat(
            findViewById<ImageView>(id.iv_finger_anim),
            StringDecoder.decode(""), value
        )
        animator2.setDuration(350)
        animator2.addListener(AnimEndListener(value, this))
        fingerAnimatorSet?.playTogether(animator, animator2)
        fingerAnimatorSet?.start()
    }

    companion object {
        @JvmStatic
        fun handleBtnClick(dialog: PacketDialog, v: View?) {
            SensorsEventTracker.trackTimedValueWithCount(StringDecoder.decode(""))
            EventTracker.trackButtonClick(StringDecoder.decode(""))
            LiveDataBus.postInt(StringDecoder.decode(""), dialog.goldCount)
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // 手指来回摆动
        @JvmStatic
        fun toggleFinger(dialog: PacketDialog) {
            // Each call swings to the opposite side and flips the flag, so starting from true the
            // targets run -20, 20, -20.
            if (dialog.isFingerLeft) {
                dialog.animateFinger(-20f)
                dialog.isFingerLeft = false
            } else {
                dialog.animateFinger(20f)
                dialog.isFingerLeft = true
            }
        }
    }
}
