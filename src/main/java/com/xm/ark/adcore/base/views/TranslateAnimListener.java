/*
 * Chains a detail-view slide onto the end of a float-view animation. When the first animation
 * ends, the float view's detail view is moved to the given x translation over 800 ms and made
 * visible as the move starts. It then runs showWithAnimation with the stored bounds.
 */
package com.xm.ark.adcore.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class TranslateAnimListener extends AnimatorListenerAdapter {
    final DayRewardFloatView floatView;
    final int translationX;
    /**
     * Bounds passed unchanged to showWithAnimation after the slide.
     */
    final int left, top, width, height;

    TranslateAnimListener(DayRewardFloatView floatView, int translationX, int left, int top, int width, int height) {
        this.floatView = floatView;
        this.translationX = translationX;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (floatView.detailView == null)
            return;
        // Cancels any animation already running on the detail view so the new translation does not
        // compete with it.
        floatView.detailView.animate().cancel();
        floatView.detailView.animate().translationX(translationX)
                .setDuration(800)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Checked again because the detail view can be cleared during the 800 ms
                        // slide.
                        if (floatView.detailView != null)
                            floatView.detailView.showWithAnimation(left, top, width, height);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        floatView.detailView.setVisibility(View.VISIBLE);
                    }
                }).start();
    }

}
