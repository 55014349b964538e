/*
 * Clears the owner's isSettling flag whenever an animation it listens to ends, including after a
 * cancel, since Android calls onAnimationEnd after onAnimationCancel.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationFlagResetListener extends AnimatorListenerAdapter {
    final DraggableTouchListener owner;

    AnimationFlagResetListener(DraggableTouchListener listener) {
        owner = listener;
    }

    public void onAnimationEnd(Animator animation) {
        owner.isSettling = false;
    }
}
