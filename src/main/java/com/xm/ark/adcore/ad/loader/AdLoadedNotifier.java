/*
 * Runnable that tells the owning group's listener an ad has loaded. The owner is read as its
 * AdLoaderStratifyGroup supertype, and nothing is called when no listener is set.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.core.IAdListener;
import com.solvotor.shortvideo.StringDecoder;

public final class AdLoadedNotifier implements Runnable {

    public final AdLoaderOwner owner;

    @Override
    public final void run() {
        AdLoaderStratifyGroup group = this.owner;
        StringDecoder.decode("");
        IAdListener listener = group.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public AdLoadedNotifier(AdLoaderOwner owner) {
        this.owner = owner;
    }
}
