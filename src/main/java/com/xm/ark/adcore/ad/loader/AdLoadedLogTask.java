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
                loader.listener.log(StringDecoder.decode("") + adLoader.getSource().getSourceType());
                loader.listener.log(StringDecoder.decode("") + adLoader.getPriorityS());
                loader.listener.log(StringDecoder.decode("") + adLoader.getWeightL());
                loader.listener.log(StringDecoder.decode("") + loader.listener.getStateFlags());
                loader.listener.log(StringDecoder.decode("") + adLoader.getPositionId());
            }
        }

        if (loader.notifier != null) {
            StringDecoder.decode("");
            loader.notifier.onAdLoaded();
        }

    }

    public AdLoadedLogTask(AbstractBiddingGroup loader) {
        this.loaderState = loader;
    }
}
