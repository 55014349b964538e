package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.obraren.tool.utils.ThreadUtils2;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 只含一个加载者（取自缓存或预先创建）的加载组
 */
public class AdLoaderOwner extends AdLoaderStratifyGroup {

    public AdLoaderOwner(AdLoaderConfig config) {
        super(config);
    }

    public static AdLoaderOwner createChain(AdLoaderConfig config, AdLoader loader) {
        AdLoaderOwner owner = new AdLoaderOwner(config);
        if (loader != null) {
            owner.resetChain(loader);
            loader.setParentAdLoaderStratifyGroup(owner);
        }
        return owner;
    }

    @Override
    public void onStart() {
        AdLoader loader = firstLoader;
        if (loader == null) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""));
            }
            return;
        }
        if (loader.mHasLoadResult && loader.loadSucceed) {
            ThreadUtils2.runOnMainThread(new AdLoadedNotifier(this));
            return;
        }
        requesting = true;
        loader.load();
    }

    @Override
    public boolean isLoading() {
        return requesting;
    }

    @Override
    protected void loadOne(AdLoader adLoader) {
        requesting = false;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(""));
        }
    }

    @Override
    protected void onLoaderReady(AdLoader adLoader) {
        requesting = false;
        ThreadUtils2.runOnMainThread(new AdLoadedNotifier(this));
    }

    @Override
    public AdLoader getCurrentLoader() {
        return firstLoader == null ? null : firstLoader.getSucceedLoader();
    }

    @Override
    public void showAd(Activity activity, int style) {
        AdLoader loader = getCurrentLoader();
        if (loader == null) {
            if (listener != null) {
                listener.onAdShowFailed(new ErrorInfo(-500, StringDecoder.decode("")));
            }
            return;
        }
        loader.toEntity(worker, context, listener).show(activity, style);
    }
}
