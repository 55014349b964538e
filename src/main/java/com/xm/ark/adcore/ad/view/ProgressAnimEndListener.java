/*
 * Chains WebTaskProgressView animation rounds: when a round ends uncancelled with currentProgress
 * still below targetProgress, it posts another startAnimation, which builds a fresh animator and
 * listener.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ProgressAnimEndListener extends AnimatorListenerAdapter {
    final WebTaskProgressView progressView;
    /**
     * Set by onAnimationCancel, which Android calls before onAnimationEnd, so cancelAnimation
     * breaks the chain; each listener serves one animator, so it is never reset.
     */
    private boolean cancelled;

    ProgressAnimEndListener(WebTaskProgressView view) {
        progressView = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled && progressView.currentProgress < progressView.targetProgress) {
            progressView.post(new Runnable() {
                @Override
                public void run() {
                    WebTaskProgressView.startAnimation(progressView);
                }
            });
        }
    }
}
