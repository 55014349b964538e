package com.xm.ark.adcore.ad.loader;

/**
 * 用于回调广告加载结果的任务
 */
public final class AdLoadCallbackTask implements Runnable {
    public final AdLoaderStratifyGroup owner;
    public final AdLoader loader;

    public AdLoadCallbackTask(AdLoaderStratifyGroup owner, AdLoader loader) {
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdLoaderStratifyGroup owner = this.owner;
        AdLoader loader = this.loader;
        if (!loader.hasCallBackADLoadORADFailed) {
            loader.markParentHasProcess();
            owner.onLoaderFinished(loader);
            loader.hasCallBackADLoadORADFailed = true;
        }
    }
}
