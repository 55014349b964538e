/*
 * Runnable that, when an AbstractBiddingGroup's listener is set, writes the current loader's
 * source type, priority, weight and position id and the worker's flag value to the worker's log,
 * then tells the listener an ad has loaded.
 */
package com.xm.ark.adcore.ad.loader;

import com.solvotor.shortvideo.StringDecoder;

public final class AdLoadedLogTask implements Runnable {
    public final AbstractBiddingGroup loaderState;

    @Override
    public final void run() {
        AbstractBiddingGroup loader = this.loaderState;
        if (loader.listener != null) {
            AdLoader adLoader = loader.getCurrentLoader();
            if (adLoader != null) {
                loader.worker.logLine(StringDecoder.decode("") + adLoader.getSource().getSourceType());
                loader.worker.logLine(StringDecoder.decode("") + adLoader.getPriorityS());
                loader.worker.logLine(StringDecoder.decode("") + adLoader.getWeightL());
                loader.worker.logLine(StringDecoder.decode("") + loader.worker.getFlagBinary());
                loader.worker.logLine(StringDecoder.decode("") + adLoader.getPositionId());
            }
        }

        // The listener is checked again on its own, so onAdLoaded still fires when
        // getCurrentLoader returns null; with a null listener run does nothing.
        if (loader.listener != null) {
            StringDecoder.decode("");
            loader.listener.onAdLoaded();
        }

    }

    public AdLoadedLogTask(AbstractBiddingGroup loader) {
        this.loaderState = loader;
    }
}
