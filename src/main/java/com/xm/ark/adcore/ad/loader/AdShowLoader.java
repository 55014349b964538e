/*
 * Bidding group used when an ad is shown. If its current loader is a cache, VAD position-id or
 * high-eCPM pool entry that is already marked hasTransferShow, it swaps that loader for the next
 * one polled from the matching pool. The swap removes the old loader, puts the new one first and
 * calls the method again, until the head needs no swap or the pool returns nothing. A bidding
 * winner is detached from its parent group and cached under cacheKey.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.solvotor.shortvideo.StringDecoder;

public class AdShowLoader extends AbstractBiddingGroup {
    public AdShowLoader(AdLoaderConfig config) {
        super(config);
        // adType and positionId are inherited fields read after super(config) has run.
        description = StringDecoder.decode("") + adType + StringDecoder.decode("") + config.getDataKey() + StringDecoder.decode("") + positionId + StringDecoder.decode("");
    }

    @Override
    public boolean canDispatchNext() {

        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            if (loader.isCache() || loader.isVADPosIdRequest() || loader.isHighEcpmPoolCache()) {
                if (loader.isHasTransferShow()) {
                    AdLoader nextLoader = pollLoader(loader.isHighEcpmPoolCache());//从缓存池获取缓存
                    if (nextLoader != null) {
                        StringDecoder.decode("");
                        nextLoader.getPositionId();
                        removeLoader(loader);
                        addLoaderFirst(nextLoader);
                        return canDispatchNext();
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onWinnerChosen(AdLoader loser, AdLoader winner) {
        if (winner != null) {
            if (winner.getParentAdLoaderStratifyGroup() != null) {
                winner.getParentAdLoaderStratifyGroup().removeLoader(winner);
            }
            cacheLoader(cacheKey, winner);
        }
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity, int type) {
        StringDecoder.decode("");
        AdLoader entity = getCurrentLoader();
        if (entity != null) {
            StringDecoder.decode("");
            boolean isCacheLoader = entity.isCache() || entity.isVADPosIdRequest() || entity.isHighEcpmPoolCache();
            if (isCacheLoader) {//如果当前的是缓存广告
                if (entity.isHasTransferShow()) {//广告位hasTransferShow 直接取缓存广告进行展示
                    StringDecoder.decode("");
                    entity.getPositionId();

                    AdLoader nextEntity = pollLoader(entity.isHighEcpmPoolCache());//取下一个广告实例
                    if (nextEntity == null) {
                        StringDecoder.decode("");

                        entity.showFailStat(StringDecoder.decode(""));
                        ErrorInfo errorInfo = new ErrorInfo(503, StringDecoder.decode(""));
                        if (listener != null) {
                            listener.onAdShowFailed(errorInfo);
                        }
                        return;
                    }
                    StringDecoder.decode("");
                    nextEntity.getPositionId();
                    removeLoader(entity);


                    addLoaderFirst(nextEntity);
                    showAd(activity,type);
                    return;
                }
            }

            // The head loader becomes an entity bound to this group's worker, context, dataKey and
            // listener, and that entity performs the show.
            entity.toEntity(adWorker, worker, context, dataKey, listener).show(activity, type);
        } else {
            StringDecoder.decode("");

            sourceSwitched = false;
            ErrorInfo errorInfo = new ErrorInfo(-500, StringDecoder.decode(""));
            if (listener != null) {
                listener.onAdShowFailed(errorInfo);
            }
        }
    }
}
