/*
 * Result listener for one high-eCPM pool load of a given ad type. On failure or success it clears
 * the loading mark for that type on the owning HighEcpmAdLoader, then calls scheduleRetry for it.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 高价值广告池广告加载结果监听器
 */
class LoaderAdListener extends AdEventListener {
    final HighEcpmAdLoader owner;
    final String positionId;
    final String adType;

    LoaderAdListener(HighEcpmAdLoader owner, String positionId, String adType) {
        this.owner = owner;
        this.positionId = positionId;
        this.adType = adType;
    }

    @Override
    public void onAdFailed(String msg) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        HighEcpmAdLoader.markLoadingDone(owner, adType);
        HighEcpmAdLoader.scheduleRetry(owner, adType);

    }

    @Override
    public void onAdLoaded() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Success takes the same two steps as failure, so another load is scheduled either way.
        HighEcpmAdLoader.markLoadingDone(owner, adType);
        HighEcpmAdLoader.scheduleRetry(owner, adType);
    }


}
