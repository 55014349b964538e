/*
 * Passes each ad event to the parent proxy after first updating the AdWorker that owns this
 * listener. A close sets the worker's adClosed flag. A load or failure ends the worker's loading
 * round through markDestroyed. A loaded ad whose worker was already destroyed is put back into a
 * cache pool. Show and show-failure events also post a runnable to the main thread.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.ad.listener.AdListenerProxy;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.obraren.tool.utils.ThreadUtils2;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

import unnamed.AdCacheManager2;

/**
 * 封装广告事件
 */
class AdListenerWrapper extends AdListenerProxy {
    final AdWorker adWorker;

    AdListenerWrapper(AdWorker adWorker, IAdListener listener, List<IAdListener> listeners) {
        super(listener, listeners);
        this.adWorker = adWorker;
    }

    @Override
    public void onAdClosed() {
        // buildLoaderChain reads this flag to tell whether the chain it is about to replace held
        // an ad the user closed, then resets it.
        adWorker.adClosed = true;
        super.onAdClosed();
    }

    @Override
    public void onAdFailed(String msg) {
        String logSessionId = adWorker.sessionId;
        String log = adWorker + StringDecoder.decode("");
        // Cancels the pending load timeout and clears the loading flag before listeners hear of
        // the failure.
        AdWorker.markDestroyed(adWorker);
        super.onAdFailed(msg);
    }

    @Override
    public void onAdLoaded() {
        String logSessionId = adWorker.sessionId;
        String log = adWorker + StringDecoder.decode("");
        AdWorker.markDestroyed(adWorker);

        super.onAdLoaded();
        // 实例已销毁时，将未展示的广告放回缓存池
        if (adWorker.isDestroyed()) {
            AdLoader loader = adWorker.getCurrentLoader();
            // Only a loader that was never shown, did not itself come from a cache and has a
            // nonzero priority goes back. High-eCPM workers use the stats-service pool, other
            // workers the pool manager, both keyed by the worker's sessionKey.
            if (loader != null && !loader.isHasTransferShow() && !loader.isCache() && loader.getPriorityS() != 0) {
                if (adWorker.isHighEcpmMode()) {
                    AdCacheManager2.getStatsService().cacheHighEcpmLoader(adWorker.sessionKey, loader);
                } else {
                    AdCacheManager2.getPoolManager().cacheHighEcpmLoader(adWorker.sessionKey, loader);
                }
            }
        }
    }
    @Override
    public void onAdShowed() {
        ThreadUtils2.runOnMainThread(new AdShowedRunnable(this));
        super.onAdShowed();
    }
    @Override
    public void onAdShowFailed(final ErrorInfo error) {
        ThreadUtils2.runOnMainThread(new AdShowFailedRunnable(this, error));
        super.onAdShowFailed(error);
    }
}
