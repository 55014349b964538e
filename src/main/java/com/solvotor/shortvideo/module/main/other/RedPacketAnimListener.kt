package com.solvotor.shortvideo.module.main.other

import android.animation.Animator

import com.tools.base.utils.SoundPlayer
import com.solvotor.shortvideo.StringDecoder

/**
 * Plays a sound when the animation starts and dismisses the host when it ends. A cancelled
 * animation still dismisses, because Animator calls onAnimationEnd after onAnimationCancel.
 */
class RedPacketAnimListener(private val host: DialogShowingHost) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
        val soundId = StringDecoder.decode("")
        SoundPlayer.play(soundId)
    }

    override fun onAnimationEnd(animation: Animator?) {
        host.dismiss()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
