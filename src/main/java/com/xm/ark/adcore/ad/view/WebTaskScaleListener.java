/*
 * Cross-scales two WebTaskView views from one animated value: redEnvelopeBigParent takes the value
 * and redEnvelopeSmall its complement, so 0.25 gives 0.25 and 0.75.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ValueAnimator;

class WebTaskScaleListener implements ValueAnimator.AnimatorUpdateListener{
    final WebTaskView taskView;

    WebTaskScaleListener(WebTaskView taskView) {
        this.taskView = taskView;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        taskView.redEnvelopeBigParent.setScaleX(value);
        taskView.redEnvelopeBigParent.setScaleY(value);
        taskView.redEnvelopeSmall.setScaleY(1f - value);
        taskView.redEnvelopeSmall.setScaleX(1f - value);
    }
}
