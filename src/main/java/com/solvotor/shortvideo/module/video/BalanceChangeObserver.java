/*
 * Reacts to a changed integer amount by showing the fragment's gold box dialog with it, but only
 * once the view model already holds home data.
 */
package com.solvotor.shortvideo.module.video;

import androidx.lifecycle.Observer;

class BalanceChangeObserver implements Observer<Integer> {
    final VideoSecondFragment fragment;

    BalanceChangeObserver(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Integer amount) {
        if (fragment.viewModel.getHomeData().getValue() != null) {
            VideoSecondFragment.showGoldBoxDialog(fragment, amount);
        }
    }
}
