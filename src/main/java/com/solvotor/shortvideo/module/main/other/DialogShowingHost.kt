/*
 * Non-cancelable dialog that sends analytics on creation, wires its tv_btn to
 * RedPacketClickListener, and pulses that button with two infinite, reversing animators. The
 * second pulse animator carries a DialogShowingAnimatorListener. Each toggleDirection call flips
 * the moveUp flag and runs a one-shot finger animation to -20 or 20, whose end
 * AnimationEndListener logs. onDetachedFromWindow stops the pulse set so it does not outlive the
 * window.
 */
package com.solvotor.shortvideo.module.main.other

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.obrifen.server.ctsdeceit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.solvotor.shortvideo.R.id
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.video.dialog.BaseDialog
import org.json.JSONException
import org.json.JSONObject
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.SensorsEventTracker

class DialogShowingHost(context: Context) : BaseDialog(context) {

    /**
     * Held so onDetachedFromWindow can stop the infinite pulse; it is null after detach.
     */
    private var animatorSet: AnimatorSet? = null

    @Volatile
    private var moveUp = true

    /**
     * When the finger animation ends, prints a decoded prefix followed by the finger offset to
     * standard output; the other callbacks do nothing.
     */
    class AnimationEndListener internal constructor(private val value: Float) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            System.out.println(StringDecoder.decode("") + value)
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ck)
        DensityUtils.adjustForWindow(context, window)
        SensorsEventTracker.trackValueWithTwoExtras(StringDecoder.decode(""))
        val trackValue = EventTracker.trackValue
        try {
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), jsonObject)
        } catch (e: JSONException) { e.printStackTrace() }
        setCancelable(false)
        findViewById<TextView>(id.tv_btn).setOnClickListener(RedPacketClickListener(this))
        animatorSet = AnimatorSet()
        // Both pulse animators run from 1.0 to 1.1 and back, 350 ms each way, and repeat until
        // cancelled.
        val first = ObjectAnimator.ofFloat(findViewById<TextView>(id.tv_btn), StringDecoder.decode(""), 1.0f, 1.1f)
        first.repeatCount = ObjectAnimator.INFINITE
        first.duration = 350
        first.repeatMode = ObjectAnimator.REVERSE
        val second = ObjectAnimator.ofFloat(findViewById<TextView>(id.tv_btn), StringDecoder.decode(""), 1.0f, 1.1f)
        second.repeatCount = ObjectAnimator.INFINITE
        second.duration = 350
        second.repeatMode = ObjectAnimator.REVERSE
        second.addListener(DialogShowingAnimatorListener(this))
        animatorSet?.playTogether(first, second)
        animatorSet?.start()
    }

    /**
     * ofFloat with a single value animates from the property's current value to offset, so calls
     * alternating between -20 and 20 move the finger back and forth between those two positions.
     */
    private fun animateFinger(offset: Float) {
        val animatorSetFinger = AnimatorSet()
        val finger = findViewById<ImageView>(id.iv_finger_anim)
        val first = ObjectAnimator.ofFloat(finger, StringDecoder.decode(""), offset)
        first.duration = 350
        val second = ObjectAnimator.ofFloat(finger, StringDecoder.decode(""), offset)
        second.duration = 350
        second.addListener(AnimationEndListener(offset))
        animatorSetFinger.playTogether(first, second)
        animatorSetFinger.start()
    }

    companion object {
        // Alternates the finger animation offset between -20 and 20.
        @JvmStatic
        fun toggleDirection(dialog: DialogShowingHost) {
            val nextMoveUp: Boolean
            if (dialog.moveUp) {
                dialog.animateFinger(-20.0f)
                nextMoveUp = false
            } else {
                dialog.animateFinger(20.0f)
                nextMoveUp = true
            }
            dialog.moveUp = nextMoveUp
        }
    }

    override fun onBackPressed() {}
    /**
     * Pausing and then cancelling the set stops the infinite animators, and clearing the field
     * makes a second detach do nothing.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet?.pause()
        animatorSet?.cancel()
        animatorSet = null
    }
}
