/*
 * Animator callback that, when a detail-view animation finishes, tells the detail view's float
 * view that the animation has ended.
 */
package com.xm.ark.adcore.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FloatViewAnimListener extends AnimatorListenerAdapter {
    final DayRewardDetailView detailView;

    FloatViewAnimListener(DayRewardDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The float view can be null, and it is cast to DayRewardFloatView before the call.
        if (detailView.floatView != null) {
            ((DayRewardFloatView) detailView.floatView).onDetailAnimationEnd();
        }
    }
}
