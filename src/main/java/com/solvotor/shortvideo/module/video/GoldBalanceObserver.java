/*
 * Observes an Integer balance and, on each change, opens the gold box dialog with the ingot
 * balance taken from the view model's home data.
 */
package com.solvotor.shortvideo.module.video;

import androidx.lifecycle.Observer;

/**
 * 金币余额观察者
 */
class GoldBalanceObserver implements Observer<Integer> {
    
    final VideoSecondFragment fragment;
    
    GoldBalanceObserver(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onChanged(Integer balance) {
        // The emitted balance is not read. If the home data is null, no dialog is shown.
        if (fragment.viewModel.getHomeData().getValue() != null) {
            VideoSecondFragment.showGoldBoxDialog(fragment,
                    fragment.viewModel.getHomeData().getValue().getGoldIngotBalance());
        }
    }
}
