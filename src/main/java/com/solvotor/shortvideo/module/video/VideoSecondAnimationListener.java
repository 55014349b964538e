/*
 * Drives the end of one Lottie reward animation. The fragment's answerIndex counts running
 * animations: it goes up on start and down on end. When it reaches zero the reward overlay is
 * hidden. Each finished view is removed from the frame container, and the top coin view is
 * refreshed from the home data balance. Unless keepVisible is set, the fragment's back-pressed
 * result handler then runs with the stored index.
 */
package com.solvotor.shortvideo.module.video;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.solvotor.shortvideo.databinding.FragmentVideoSecondBinding;

class VideoSecondAnimationListener implements Animator.AnimatorListener {
    final VideoSecondFragment fragment;
    final int index;
    final boolean keepVisible;
    final LottieAnimationView view;

    VideoSecondAnimationListener(VideoSecondFragment fragment, LottieAnimationView lottieView, boolean keepVisible, int index) {
        this.fragment = fragment;
        this.view = lottieView;
        this.keepVisible = keepVisible;
        this.index = index;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        fragment.answerIndex++;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {

    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {

    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Example: with two animations running, the count goes from 2 to 1 and the overlay stays;
        // the next end takes it to 0 and hides it. The <= 0 test also covers an end that had no
        // matching start.
        int remaining = fragment.answerIndex - 1;
        fragment.answerIndex = remaining;
        // Hide the overlay once the last running animation has finished.
        if (remaining <= 0) {
            fragment.getVideoBinding().backgroundView.setVisibility(View.INVISIBLE);
            fragment.getVideoBinding().backgroundImage.setVisibility(View.INVISIBLE);
            fragment.getVideoBinding().rewardText.setVisibility(View.INVISIBLE);
        }
        view.setVisibility(View.GONE);
        view.cancelAnimation();
        fragment.getVideoBinding().frameContainer.removeView(view);
        if (fragment.viewModel.getHomeData().getValue() != null) {
            // The balance is divided by 10000 as a float, so 25000 shows as 2.5.
            fragment.getVideoBinding().topCoinView.setCashSecondData(fragment.viewModel.getHomeData().getValue().getCoinBalance() / 10000.0f);
        }
        fragment.getVideoBinding().topCoinView.updateDisplay();
        if (!keepVisible) {
            VideoSecondFragment.onBackPressedResult(fragment, index);
        }
    }
}
