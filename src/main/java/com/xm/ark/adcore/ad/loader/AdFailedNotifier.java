/*
 * Runnable that reports a failed load for its owning group. It logs a line through the group's
 * worker and then calls the group listener's onAdFailed, skipping either step when that object is
 * null.
 */
package com.xm.ark.adcore.ad.loader;

import com.solvotor.shortvideo.StringDecoder;

public final class AdFailedNotifier implements Runnable {

    public final AbstractBiddingGroup owner;

    @Override
    public final void run() {
        // The owner is read through its AdLoaderStratifyGroup supertype to reach worker and
        // listener.
        AdLoaderStratifyGroup loaderCluster = owner;
        if (loaderCluster.worker != null) {
            loaderCluster.worker.logLine(StringDecoder.decode(""));
        }
        StringDecoder.decode("");
        if (loaderCluster.listener != null) {
            loaderCluster.listener.onAdFailed(StringDecoder.decode(""));
        }
    }

    public AdFailedNotifier(AbstractBiddingGroup owner) {
        this.owner = owner;
    }
}
