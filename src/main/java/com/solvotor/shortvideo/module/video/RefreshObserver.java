/*
 * Ignores the emitted value and, on every change, asks the fragment's view model to fetch home
 * data again.
 */
package com.solvotor.shortvideo.module.video;

import androidx.lifecycle.Observer;

class RefreshObserver implements Observer<Integer> {
    final VideoSecondFragment fragment;

    RefreshObserver(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Integer num) {
        fragment.viewModel.fetchHomeData();
    }
}
