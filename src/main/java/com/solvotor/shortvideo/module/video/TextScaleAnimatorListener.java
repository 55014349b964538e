/*
 * When an animation ends, animates the given TextView back to its normal scale over 2 seconds; the
 * fragment passed to the constructor is not kept.
 */
package com.solvotor.shortvideo.module.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

class TextScaleAnimatorListener extends AnimatorListenerAdapter {
    final TextView view;

    TextScaleAnimatorListener(VideoSecondFragment fragment, TextView textView) {
        this.view = textView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // A scale of 1.0 on both axes restores the original size, whatever scale the finished
        // animation left behind.
        this.view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(2000L).start();
    }
}
