/*
 * Animator listener that clears the isSettling flag of a DraggableTouchListener when the settle
 * animation stops.
 */
package com.solvotor.shortvideo.module.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 挂件贴边动画结束（或取消）后，允许再次拖动
 */
class SettleAnimatorListener extends AnimatorListenerAdapter {

    final DraggableTouchListener listener;

    SettleAnimatorListener(DraggableTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.isSettling = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel clears the flag as well. Otherwise a cancelled animation would leave isSettling
        // stuck at true.
        listener.isSettling = false;
    }
}
