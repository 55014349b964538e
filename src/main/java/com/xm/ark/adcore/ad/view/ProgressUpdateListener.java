/*
 * Turns each frame of the 0-to-20 round animation into a progress step: the change since the
 * previous frame is added to currentProgress unless that would pass targetProgress, and
 * completeRunnable runs when progress first comes within 1 of 100.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WebTaskProgressView progressView;
    ProgressUpdateListener(WebTaskProgressView view) {
        progressView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float)animation.getAnimatedValue();
        // With lastAnimValue reset to 0 at the start of each round, the deltas of one round add up
        // to at most 20 points.
        float factor = value - progressView.lastAnimValue;
        float lastProgress = progressView.currentProgress;
        // A step that would overshoot is dropped, not clamped, while lastAnimValue still advances,
        // so the bar can stop short of the target; e.g. current 99.5, target 100 and delta 0.8
        // leaves it at 99.5.
        if (progressView.currentProgress + factor > progressView.targetProgress) {
            // 到达终点
        } else {
            progressView.currentProgress += factor;
            progressView.setProgress(progressView.currentProgress);
        }
        progressView.lastAnimValue = value;
        // Comparing with the progress before this frame makes the runnable fire only on the frame
        // that enters the band, not on every later frame inside it.
        if (Math.abs(progressView.currentProgress - 100.0f) <= 1.0f && Math.abs(lastProgress - 100.0f) > 1.0f) {
            if (progressView.completeRunnable != null) {
                progressView.completeRunnable.run();
            }
        }
    }
}
