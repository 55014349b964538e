/*
 * Passes each emitted gold amount straight to the fragment's playRewardAnimation; a new value is
 * the only trigger.
 */
package com.solvotor.shortvideo.module.video;

import androidx.lifecycle.Observer;

class VideoSecondValueObserver implements Observer<Integer> {
    final VideoSecondFragment fragment;

    VideoSecondValueObserver(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Integer goldAmount) {
        fragment.playRewardAnimation(goldAmount);
    }
}
