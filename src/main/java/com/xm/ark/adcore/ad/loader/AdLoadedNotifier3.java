/*
 * Wraps a bidding group so that running the task calls onAdLoaded on that group's listener, and
 * does nothing when that listener is null.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.core.IAdListener;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 通知分组的监听器广告已加载
 */
public final class AdLoadedNotifier3 implements Runnable {
    public final AbstractBiddingGroup target;

    public AdLoadedNotifier3(AbstractBiddingGroup target) {
        this.target = target;
    }

    @Override
    public final void run() {
        AbstractBiddingGroup group = this.target;
        StringDecoder.decode("");
        IAdListener listener = group.listener;
        // The listener is read when the task runs rather than when it is built, so whatever
        // listener the group holds at that moment is the one called.
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
