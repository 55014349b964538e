/*
 * Shows a reward dialog that fetches the user's gold balance from the server and fills in the
 * title, cash amount and bottom button from it. onCreate records a per-day show count and
 * analytics events, starts the request, and starts a pulsing animation on the bottom button. The
 * success callback overwrites goldAmount, and updateTitle and the close handler later read that
 * field. Balances of 3000 or more only play a sound. Lower balances switch to the alternate image
 * views and rebuild the title. toggleFingerAnim and FingerAnimatorListener drive a finger
 * animation, and the next step is posted back to the main thread when each move ends.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obrifen.server.ctsdeceit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tools.base.utils.MmkvStore
import com.tools.base.utils.SoundPlayer
import com.obraren.tool.utils.ThreadUtils2
import com.solvotor.shortvideo.R.id
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.bean.VideoSecondHomeDate
import com.solvotor.shortvideo.module.video.dialog.BaseDialog
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.NetworkStatus
import org.json.JSONException
import org.json.JSONObject
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.SensorsEventTracker
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref

/**
 * goldAmount starts as the caller's value and is replaced by the server balance when the request
 * succeeds, so any read of it depends on whether the response has arrived yet.
 */
class CircleDialogHost(context: Context, var goldAmount: Int, val isNewUser: Boolean) : BaseDialog(context) {

    /**
     * Marked volatile because toggleFingerAnim can be reached from animator callbacks as well as
     * direct calls, and it flips this flag on each call.
     */
    @Volatile
    private var animatingLeft = true
    /**
     * Held so onDetachedFromWindow can stop the button pulse, which repeats forever. It is null
     * again once the dialog is detached.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Outside code can read this but only set it through setActionCallback. It is called only when
     * the balance request fails.
     */
    var closeListener: ActionCallback? = null
        private set

    init {
        DensityUtils.setStatusBarTransparent(context, getWindow())
    }

    fun setActionCallback(callback: ActionCallback) {
        closeListener = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ch)
        // Back presses are also ignored further down, so the close button and the bottom-button
        // listener are the only ways out of the dialog.
        setCancelable(false)

        // Keeps the balance passed in before onSuccess can overwrite goldAmount, so the open event
        // reports the caller's value rather than the server's.
        val originalCash = goldAmount.toString()

        try {
            // Counts how often the dialog was shown on the current day
            val count = MmkvStore.getInt(StringDecoder.decode("") + DensityUtils.formatDate(System.currentTimeMillis(), StringDecoder.decode("")), 0) + 1
            // The key combines a prefix with today's formatted date, so each day has its own
            // counter. A missing key reads as 0, so the first show stores 1.
            MmkvStore.putInteger(StringDecoder.decode("") + DensityUtils.formatDate(System.currentTimeMillis(), StringDecoder.decode("")), count)
            // A JSONException from put is only printed, and the request and the rest of onCreate
            // still run.
            val dialogOpenEventProperties = JSONObject()
            dialogOpenEventProperties.put(StringDecoder.decode(""), count.toString())
            dialogOpenEventProperties.put(StringDecoder.decode(""), StringDecoder.decode(""))
            dialogOpenEventProperties.put(StringDecoder.decode(""), originalCash)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), dialogOpenEventProperties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The views and click listeners below are set up only in onSuccess. If the request fails,
        // tv_title_num, tv_cash_num and the bottom button keep their layout defaults and get no
        // handlers.
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode(""))).execute(object : IResponse<VideoSecondHomeDate> {
            override fun onFailure(code: String?, msg: String?) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                closeListener?.onDismiss()
            }

            override fun onSuccess(data: VideoSecondHomeDate) {
                data.getGoldIngotBalance()
                // From here on, updateTitle, onCloseClick and later reads all use the server
                // balance.
                goldAmount = data.getGoldIngotBalance()
                val df = DecimalFormat(StringDecoder.decode(""))
                if (goldAmount == 0) {
                    findViewById<TextView>(id.tv_title_num).setText(StringDecoder.decode(""))
                }
                if (goldAmount != 0) {
                    // The amount is shown in units of 10000, so a balance of 12345 becomes 1.2345
                    // before df formats it, followed by the raw count.
                    findViewById<TextView>(id.tv_title_num).setText(StringDecoder.decode("") + df.format((goldAmount.toFloat() / 10000).toDouble()) + StringDecoder.decode("") + goldAmount + StringDecoder.decode(""))
                }
                findViewById<TextView>(id.tv_cash_num).setText(df.format((goldAmount.toFloat() / 10000).toDouble()).toString())
                // 3000 is the dividing line. At 2999 the else branch swaps in the _v2 views, the
                // dj button background and the rebuilt title. At 3000 only the sound plays.
                if (goldAmount >= 3000) {
                    SoundPlayer.play(StringDecoder.decode(""))
                } else {
                    EventTracker.trackShow(StringDecoder.decode(""))
                    updateTitle()
                    findViewById<TextView>(id.tv_left_img).setVisibility(View.GONE)
                    findViewById<TextView>(id.tv_right_img).setVisibility(View.GONE)
                    findViewById<TextView>(id.tv_left_img_v2).setVisibility(View.VISIBLE)
                    findViewById<TextView>(id.tv_right_img_v2).setVisibility(View.VISIBLE)
                    findViewById<LinearLayout>(id.ll_bottom_btn).setBackgroundResource(R.mipmap.dj)
                }
                // Both click handlers are attached only after a successful response. The bottom
                // button's handler receives the same DecimalFormat wrapped in a Ref.ObjectRef.
                findViewById<TextView>(id.tv_user_agreement).setOnClickListener(DialogClickListener(this@CircleDialogHost))
                findViewById<LinearLayout>(id.ll_bottom_btn).setOnClickListener(ButtonClickListener(this@CircleDialogHost, Ref.ObjectRef<DecimalFormat>().also { it.element = df }))
            }
        })
        // New users get a direct Sensors event. For other users the click is recorded through one
        // of two trackClick calls, chosen by balance.
        if (isNewUser) {
            val eventCount = EventTracker.eventCount
            try {
                val clickProps = JSONObject()
                clickProps.put(StringDecoder.decode(""), StringDecoder.decode(""))
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), clickProps)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            // This reads goldAmount when onCreate reaches this line. That is the constructor value
            // unless onSuccess has already replaced it.
            if (goldAmount >= 3000) {
                EventTracker.trackClick(StringDecoder.decode(""))
            } else {
                EventTracker.trackClick(StringDecoder.decode(""))
            }
        }
        // The close button is only made visible while a network connection is reported. Its click
        // listener is attached either way.
        if (NetworkStatus.isConnected()) {
            findViewById<ImageView>(id.iv_close).setVisibility(View.VISIBLE)
        }
        findViewById<ImageView>(id.iv_close).setOnClickListener { v ->
            onCloseClick(v)
        }
        val animationDuration = 350L
        animatorSet = AnimatorSet()
        // Scales the bottom button from 1 to 1.1 and back in 350 ms steps. REVERSE with INFINITE
        // repeats makes it pulse until cancelled.
        var scaleXAnim = ObjectAnimator.ofFloat(findViewById<LinearLayout>(id.ll_bottom_btn), StringDecoder.decode(""), *floatArrayOf(1.toFloat(), 1.1.toFloat()))
        scaleXAnim.setRepeatCount(ObjectAnimator.INFINITE)
        scaleXAnim.setDuration(animationDuration)
        scaleXAnim.setRepeatMode(ObjectAnimator.REVERSE)
        var scaleYAnim = ObjectAnimator.ofFloat(findViewById<LinearLayout>(id.ll_bottom_btn), StringDecoder.decode(""), *floatArrayOf(1.toFloat(), 1.1.toFloat()))
        scaleYAnim.setRepeatCount(ObjectAnimator.INFINITE)
        scaleYAnim.setDuration(animationDuration)
        scaleYAnim.setRepeatMode(ObjectAnimator.REVERSE)
        // The listener goes on only one of the two paired animators, so its callbacks fire once
        // per cycle rather than twice.
        scaleYAnim.addListener(AnimationCallbackListener(this@CircleDialogHost))
        animatorSet?.playTogether(scaleXAnim, scaleYAnim)
        animatorSet?.start()
    }

    private fun onCloseClick(view: View) {
        // Sends goldAmount as it stands now, which may be the server balance, before dismissing.
        // The auto-track click is recorded after dismiss.
        SensorsEventTracker.trackTimedPairValues(goldAmount.toString(), StringDecoder.decode(""))
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Moves iv_finger_anim to the same offset on two properties at once over 350 ms. Each call
     * builds a new local AnimatorSet, separate from the pulse field, so onDetachedFromWindow does
     * not cancel it.
     */
    private fun animateFinger(translation: Float) {
        val duration = 350L
        val animatorSet = AnimatorSet()
        // With a single target value, the animator starts from the view's current property value,
        // so successive calls move from wherever the finger last stopped.
        var translateXAnim = ObjectAnimator.ofFloat(findViewById<ImageView>(id.iv_finger_anim), StringDecoder.decode(""), *floatArrayOf(translation))
        translateXAnim.setDuration(duration)
        var translateYAnim = ObjectAnimator.ofFloat(findViewById<ImageView>(id.iv_finger_anim), StringDecoder.decode(""), *floatArrayOf(translation))
        translateYAnim.setDuration(duration)
        translateYAnim.addListener(FingerAnimatorListener(translation, this@CircleDialogHost))
        animatorSet.playTogether(translateXAnim, translateYAnim)
        animatorSet.start()
    }

    // Alternates the finger animation direction on each call
    fun toggleFingerAnim() {
        if (animatingLeft) {
            animateFinger(-20.toFloat())
        } else {
            animateFinger(20.toFloat())
        }
        // With the flag starting true, the first call moves to -20, the second to 20, then -20
        // again.
        animatingLeft = !animatingLeft
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // animatorSet can already be null if the dialog was detached before, which is why each
        // step checks it.
        if (animatorSet != null) {
            animatorSet!!.pause()
        }
        if (animatorSet != null) {
            animatorSet!!.cancel()
        }
        animatorSet = null
    }

    /**
     * Left empty so the back key cannot close the dialog, matching setCancelable(false).
     */
    override fun onBackPressed() {

    }

    private fun updateTitle() {
        val df = DecimalFormat(StringDecoder.decode(""))
        // The amount left to reach 0.3 in units of 10000. For a balance of 1000, 0.3 - 0.1 gives
        // about 0.2 before formatting.
        val rewardText = df.format((0.3F - goldAmount.toFloat() / 10000).toDouble())
        val prefix = StringDecoder.decode("") + rewardText + ""
        val spannable = SpannableStringBuilder(prefix)
        // The span offsets are fixed character positions in prefix. The second span's end moves
        // with the length of rewardText, so a longer formatted amount extends it.
        spannable.setSpan(PlainLinkSpan(), 2, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(LinkSpan(), 11, rewardText.length + 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(id.tv_title).setText(spannable)
    }

    interface ActionCallback {
        fun onDismiss()
    }

    /**
     * Receives the finger offset so the end callback can pass it on with the host dialog.
     */
    class FingerAnimatorListener(private val offset: Float, private val host: CircleDialogHost) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            val message = StringDecoder.decode("") + offset
            System.out.println(message)
            // Posted to the main thread because animator end callbacks are not assumed to arrive
            // there. The runnable gets both the finished offset and the dialog.
            ThreadUtils2.runOnMainThread(CircleClickRunnable2(offset, host))
        }
    }
}
