/*
 * Runs a bidding group that, once a winner is chosen, takes it out of its own group and stores it
 * in the cache under workerId; the loser is left untouched. showAd shows the current loader, or
 * reports -500 when none is loaded.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 预加载时的竞价组：比价胜出的加载者放入缓存，展示时取出
 */
public class BiddingGroup extends AbstractBiddingGroup {

    public BiddingGroup(AdLoaderConfig config) {
        super(config);
    }

    @Override
    protected void onWinnerChosen(AdLoader loser, AdLoader winner) {
        if (winner != null) {
            // The winner is removed from its group before caching, so that group no longer holds a
            // loader that the cache now owns.
            if (winner.getParentAdLoaderStratifyGroup() != null) {
                winner.getParentAdLoaderStratifyGroup().removeLoader(winner);
            }
            cacheLoader(workerId, winner);
        }
    }

    @Override
    public void showAd(Activity activity, int type) {
        AdLoader loader = getCurrentLoader();
        if (loader == null) {
            if (listener != null) {
                listener.onAdShowFailed(new ErrorInfo(-500, StringDecoder.decode("")));
            }
            return;
        }
        loader.toEntity(worker, context, listener).show(activity, type);
    }
}
