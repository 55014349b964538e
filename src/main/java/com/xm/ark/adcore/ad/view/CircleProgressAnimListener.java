/*
 * Drives a CircleProgressView from a value animator: each frame adds the change since the previous
 * frame to the view's progress, skipping a step that would pass maxProgress, and runs onComplete
 * on every frame once progress is at least 100.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ValueAnimator;

class CircleProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final CircleProgressView view;

    CircleProgressAnimListener(CircleProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // lastValue holds the previous frame's value, so only the delta is added.
        float floatValue = value - view.lastValue;
        if (!(view.progress + floatValue > view.maxProgress)) {
            view.progress += floatValue;
            view.setProgress(view.progress);
        }
        view.lastValue = value;
        if (view.progress >= 100f && view.onComplete != null) {
            view.onComplete.run();
        }
    }
}
