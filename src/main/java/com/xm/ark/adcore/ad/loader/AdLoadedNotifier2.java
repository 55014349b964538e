/*
 * Runnable that tells the given group's listener that an ad has loaded; a null group throws
 * NullPointerException and a null listener is skipped.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.core.IAdListener;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Objects;

public final class AdLoadedNotifier2 implements Runnable {

    public final AdGroupNode group;

    public AdLoadedNotifier2(AdGroupNode onLoaderLoaded) {
        this.group = onLoaderLoaded;
    }

    @Override
    public final void run() {
        AdLoaderStratifyGroup adLoaderStratifyGroup = group;
        Objects.requireNonNull(adLoaderStratifyGroup);
        StringDecoder.decode("");
        IAdListener listener = adLoaderStratifyGroup.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
