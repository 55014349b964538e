/*
 * Runs a loader whose load always fails at once: it records an error naming the source type and
 * goes through loadNext to its group or standalone listener. It shows nothing and opts out of
 * preloading.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 没有可用加载实现时的加载者：加载直接失败
 */
public class FailedAdLoader extends AdLoader {

    public FailedAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected void loadAd() {
        // String concatenation writes "null" when there is no source.
        loadFailStat("no loader for " + (source == null ? null : source.getSourceType()));
        // Called from inside load(), so the failure is reported before load() returns, and
        // loadNext cancels the timeout that load() just started.
        loadNext();
    }

    @Override
    protected void doShow(Activity activity) {
    }

    @Override
    public boolean isSupportPreLoad() {
        // Opts out of preloading, since a load can never succeed.
        return false;
    }
}
