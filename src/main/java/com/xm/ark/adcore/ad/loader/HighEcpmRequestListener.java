/*
 * Wraps a request callback for the high-ECPM position config, stamps response times on the owning
 * loader and hands the callback a config merged through owner.mergeConfigItems. On failure it
 * reports a load-fail stat, then falls back to the config given at construction if there is one,
 * and otherwise forwards the failure. On success it passes the merged result on and then saves the
 * new config.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.LoadFailStatBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.AdConstants2;
import unnamed.ConfigStore;

class HighEcpmRequestListener implements ICommonRequestListener {
    final ICommonRequestListener callback;
    final HighEcpmPositionConfigBean positionConfig;
    final HighEcpmAdLoader owner;

    HighEcpmRequestListener(
            HighEcpmAdLoader owner,
            ICommonRequestListener cb, HighEcpmPositionConfigBean cfg
    ) {
        this.owner = owner;
        callback = cb;
        positionConfig = cfg;
    }

    @Override
    public void onFail(String message) {
        // A failure updates only responseTime; lastConfigTime is changed only on success.
        owner.responseTime = System.currentTimeMillis();

        LoadFailStatBean failStatBean = new LoadFailStatBean();
        failStatBean.type = StringDecoder.decode("");
        failStatBean.message = message;
        AdConstants2.reportLoadFail(failStatBean);

        // With no existing config to fall back on, the caller gets the original failure message.
        if (positionConfig != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // 兜底，使用已有的配置数据
            callback.onSuccess(owner.mergeConfigItems(positionConfig));
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            callback.onFail(message);
        }
    }

    @Override
    public void onSuccess(Object o) {

        // The cast throws if the response object is not a HighEcpmPositionConfigBean.
        HighEcpmPositionConfigBean positionConfigBean = (HighEcpmPositionConfigBean) o;
        owner.lastConfigTime = System.currentTimeMillis();
        owner.responseTime = System.currentTimeMillis();

        // The callback runs before the config is saved, so an exception in the callback skips the
        // save.
        callback.onSuccess(owner.mergeConfigItems(positionConfigBean));
        ConfigStore.saveHighEcpmConfig(positionConfigBean);
    }
}
