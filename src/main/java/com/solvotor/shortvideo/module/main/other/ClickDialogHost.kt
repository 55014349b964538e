/*
 * Shows a reward dialog for a gold amount that cannot be cancelled. onCreate fills the animated
 * counter and the labels, picks the bottom button's action from goldCount, fetches answer progress
 * over the network and starts an endless pulse on the bottom button. Clicks go through companion
 * functions that take the dialog as host, report tracking events and dismiss it. The reward path
 * withdraws directly when logged in, or goes through a login flow first. A separate finger
 * animation alternates between two offsets, and animatingUp records which offset comes next.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.blankj.utilcode.util.ToastUtils
import com.obraren.tool.utils.ThreadUtils2
import com.obrifen.server.ctsdeceit.R.layout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.support.views.ticker.TickerView
import com.solvotor.shortvideo.R
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.bean.AnswerPacketInfo
import com.solvotor.shortvideo.module.video.dialog.BaseDialog
import com.solvotor.shortvideo.module.video.model.WithdrawModel
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse

import com.tools.base.utils.SettingsUtil

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.jvm.internal.Ref

import unnamed.AdSwitchConfig
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.LoginManager

/**
 * 金币奖励弹窗
 */
class ClickDialogHost(
    context: Context,
    private val goldInOut: Int,
    private val goldCount: Int
) : BaseDialog(context) {

    /**
     * Created in onCreate and cancelled on detach, so the infinite button pulse does not outlive
     * the window.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Picks the next finger offset in toggleFingerAnimation: true moves to -20 and false moves to
     * 20, and each toggle flips it.
     */
    @Volatile
    private var animatingUp = true

    /**
     * Optional outside listener, called only on the tips-button path after dismissal; the close
     * and reward clicks never call it.
     */
    private var buttonClickListener: View.OnClickListener? = null

    fun setOnButtonClickListener(listener: View.OnClickListener) {
        buttonClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.trackDialogShow()
        setContentView(layout.cd)
        val df = DecimalFormat(StringDecoder.decode(""))
        if (context != null && context.assets != null) {
            val asset = Typeface.createFromAsset(context.assets, StringDecoder.decode(""))
            findViewById<TickerView>(R.id.tv_content_num).typeface = asset
        }
        // The ticker first gets a decoded initial text, so the switch to goldInOut is the change
        // animated with the duration and interpolator set just below.
        findViewById<TickerView>(R.id.tv_content_num).setText(StringDecoder.decode(""))
        findViewById<TickerView>(R.id.tv_content_num).setAnimationInterpolator(FastOutSlowInInterpolator())
        findViewById<TickerView>(R.id.tv_content_num).setAnimationDuration(1000)
        findViewById<TickerView>(R.id.tv_content_num).setText("$goldInOut")
        findViewById<TextView>(R.id.tv_upper_num).text = "$goldInOut"
        // Skipped when goldCount is 0, leaving the layout's text. Otherwise the amount is also
        // shown in units of 10000: 12000 gives 1.2 to df, whose decoded pattern sets the digits.
        if (goldCount != 0) {
            val content = "$goldCount" + "" + df.format(goldCount.toFloat() / 10000)
            findViewById<TextView>(R.id.tv_about_num).text = content
        }
        DensityUtils.adjustForWindow(context, window)
        setCancelable(false)
        // Above 3000 the button claims the reward; at 3000 or below the tips row appears and the
        // button only reports and closes.
        if (goldCount > 3000) {
            findViewById<TextView>(R.id.tv_btn).text = StringDecoder.decode("")
            findViewById<LinearLayout>(R.id.ll_bottom_btn).setOnClickListener { onReceiveRewardClick(this,it) }
        } else {
            findViewById<TextView>(R.id.tv_btn).text = StringDecoder.decode("")
            findViewById<LinearLayout>(R.id.ll_bottom_tips).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_bottom_btn).setOnClickListener { onTipsButtonClick(this, it) }
        }
        findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCloseClick(this, it) }
        // The result only updates the answer text and the progress bar; onFailure does nothing, so
        // both keep their layout defaults.
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
            .execute(object : IResponse<AnswerPacketInfo> {
                override fun onSuccess(info: AnswerPacketInfo?) {
                    // With !!, a null info throws here. remaining = need minus done; need 30 and
                    // done 5 gives 25.
                    val response = info?.needAnswerCount!! - info.totalAnswerCount
                    if (response >= 0) {
                        val sp1 = SpannableStringBuilder(
                            StringDecoder.decode("") + (info.needAnswerCount - info.totalAnswerCount) + StringDecoder.decode("")
                        )
                        // Span offsets are fixed positions in the decoded prefix; the second span
                        // starts at 11 and covers the digits of the count, so 25 spans 11 to 13.
                        sp1.setSpan(UnderlineLinkSpan(), 4, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        sp1.setSpan(
                            ClickableLinkSpan(),
                            11,
                            11 + (info.needAnswerCount - info.totalAnswerCount).toString().length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        findViewById<TextView>(R.id.tv_answer_text).text = sp1
                    } else {
                        findViewById<TextView>(R.id.tv_answer_text).text = StringDecoder.decode("")
                    }
                    // Max is the required count and progress is the count done; the bar fills once
                    // done reaches need.
                    findViewById<ProgressBar>(R.id.pb_progress).max = info.needAnswerCount
                    findViewById<ProgressBar>(R.id.pb_progress).progress = info.totalAnswerCount
                }

                override fun onFailure(
                    code: String?,
                    msg: String?
                ) {
                }
            })
        // Both animators run from 1 to 1.1 and back every 350 ms with no end, so the button pulses
        // until the set is cancelled.
        animatorSet = AnimatorSet()
        val gravatorX = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(R.id.ll_bottom_btn),
            StringDecoder.decode(""),
            1f,
            1.1f
        )
        gravatorX.repeatCount = ValueAnimator.INFINITE
        gravatorX.duration = (350).toLong()
        gravatorX.repeatMode = ValueAnimator.REVERSE
        val gravatorY = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(R.id.ll_bottom_btn),
            StringDecoder.decode(""),
            1f,
            1.1f
        )
        gravatorY.repeatCount = ValueAnimator.INFINITE
        gravatorY.duration = (350).toLong()
        gravatorY.repeatMode = ValueAnimator.REVERSE
        // Only the Y animator carries the status listener; it shares its timing and repeat
        // settings with the X animator.
        gravatorY.addListener(AnimatorStatusListener(this))
        animatorSet?.playTogether(gravatorX, gravatorY)
        animatorSet?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels only while running; a set that is not running keeps its reference.
        if (animatorSet != null && animatorSet!!.isRunning) {
            animatorSet!!.cancel()
            animatorSet = null
        }
    }

    /**
     * Together with setCancelable(false), this means the dialog can only be left through its
     * buttons.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }

    private fun animateFinger(y: Float) {
        // Both animators move the same view to the same y over 350 ms; only offAnimator's end
        // starts the next step.
        val set = AnimatorSet()
        val onAnimator =
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_finger_anim), StringDecoder.decode(""), y)

        onAnimator.duration = (350).toLong()
        val offAnimator =
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_finger_anim), StringDecoder.decode(""), y)
        offAnimator.duration = (350).toLong()
        offAnimator.addListener(FingerAnimationListener(y,this))
        set.playTogether(onAnimator, offAnimator)
        set.start()
    }

    fun getGoldCount(): Int {
        return goldCount
    }

    /**
     * Only the end callback acts: it prints y and posts CircleVisibilityRunnable with y and host
     * on the main thread.
     */
    class FingerAnimationListener(private val y:Float, val host:ClickDialogHost):Animator.AnimatorListener{
        override fun onAnimationEnd(animation: Animator?) {
            println(StringDecoder.decode("") + y)
            ThreadUtils2.runOnMainThread(CircleVisibilityRunnable(y, host))
        }
        override fun onAnimationCancel(animation: Animator?) {}
        override fun onAnimationRepeat(animation: Animator?) {}
        override fun onAnimationStart(animation: Animator?) {}
    }

    companion object {

        /**
         * Posts goldCount on the bus and dismisses before forwarding the click, so the outside
         * listener runs after dismissal.
         */
        fun onTipsButtonClick(host:ClickDialogHost,v:View){
            EventTracker.trackEvent(StringDecoder.decode(""))
            LiveDataBus.postInt(StringDecoder.decode(""), host.goldCount)
            host.dismiss()
            host.buttonClickListener?.onClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        /**
         * Same bus post as the tips path, but the click is not forwarded to buttonClickListener.
         */
        fun onCloseClick(host:ClickDialogHost,v:View){
            LiveDataBus.postInt(StringDecoder.decode(""), host.goldCount)
            EventTracker.trackEvent(StringDecoder.decode(""))
            host.dismiss()// 关闭
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        fun onReceiveRewardClick(host:ClickDialogHost,v:View){
            EventTracker.trackEvent(StringDecoder.decode(""))
            // Without a network it shows a toast and dismisses without trying to withdraw.
            if (!DensityUtils.isNetworkAvailable(host.context)) {
                ToastUtils.showShort(StringDecoder.decode(""))
                host.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            // The Ref holder hands the FLOOR-rounded format to whichever callback runs, so amounts
            // are cut down rather than rounded up.
            val ref = Ref.ObjectRef<DecimalFormat>()
            val df = DecimalFormat(StringDecoder.decode(""))
            ref.element = df
            df.roundingMode = RoundingMode.FLOOR
            // Logged-in users withdraw goldCount at once; otherwise the config value chooses
            // between enabling a setting and starting WeChat login.
            if (LoginManager.isLoggedIn()) {
                WithdrawModel.withdrawGold(host.goldCount, WithdrawGoldCallback(ref, host))
            } else if (AdSwitchConfig.getStringValue() == StringDecoder.decode("")) {
                host.context
                SettingsUtil.setEnabled(true)
            } else {
                // 微信登录
                EventTracker.trackWeChatLoginStart()
                SettingsUtil.loginWeChat(host.context, LoginWeChatRewardCallback(host, ref))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        /**
         * Each call moves the finger to the opposite offset, -20 then 20, then -20 again.
         */
        fun toggleFingerAnimation(host:ClickDialogHost) {
            if ((host.animatingUp)) {
                host.animateFinger(-20f)
                host.animatingUp = (false)
            } else {
                host.animateFinger(20f)
                host.animatingUp = (true)
            }
        }
    }
}
