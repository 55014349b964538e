/*
 * Turns each animator update into a forward step of the task view's timer.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ValueAnimator;

/**
 * 任务条开场动画：进度随动画推进
 */
class AdvanceTimeListener implements ValueAnimator.AnimatorUpdateListener {
    final WebTaskView webTaskView;
    /**
     * Starts at 0, so the first update's delta is its whole value.
     */
    private float lastValue;

    AdvanceTimeListener(WebTaskView webTaskView) {
        this.webTaskView = webTaskView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires a float-valued animator; any other value type throws
        // ClassCastException.
        float value = (float) animation.getAnimatedValue();
        float delta = value - lastValue;
        lastValue = value;
        // Zero or negative steps, as when the value drops on repeat, are skipped.
        if (delta > 0) {
            // For example, a delta of 0.25 advances by 25.
            webTaskView.advanceTime((long) (delta * 100));
        }
    }
}
