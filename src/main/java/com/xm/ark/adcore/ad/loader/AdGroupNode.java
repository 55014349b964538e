package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.obraren.tool.utils.ThreadUtils2;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Observable;

/**
 * 按优先级分层加载的一层：同层的加载者一起加载，有一个成功即完成；
 * 全部失败时交给下一层（nextNode），没有下一层时回调失败。
 * 层的结果通过 {@link #observable} 通知等待它的竞价组。
 */
public abstract class AdGroupNode extends AdLoaderStratifyGroup {

    public AdGroupNode nextNode;
    public NodeObservable observable;
    private boolean resultNotified;

    public AdGroupNode(AdLoaderConfig adLoaderConfig) {
        super(adLoaderConfig);
    }

    @Override
    public AdLoaderStratifyGroup getNextGroup() {
        return nextNode;
    }

    @Override
    public void onStart() {
        requesting = true;
        resultNotified = false;
        if (isChainEmpty()) {
            onNodeFinished();
            return;
        }
        for (AdLoader loader = firstLoader; loader != null; loader = loader.getNextLoader()) {
            loader.load();
        }
    }

    @Override
    public boolean isLoading() {
        return requesting && !resultNotified;
    }

    @Override
    protected void loadOne(AdLoader adLoader) {
        // 一个加载者失败：本层全部失败时转到下一层
        if (isAllLoadFailed()) {
            onNodeFinished();
        }
    }

    @Override
    protected void onLoaderReady(AdLoader adLoader) {
        if (resultNotified) {
            return;
        }
        resultNotified = true;
        requesting = false;
        notifyWorker(adLoader);
        notifyObservers(this);
        ThreadUtils2.runOnMainThread(new AdLoadedNotifier2(this));
    }

    /**
     * 本层没有加载成功的广告
     */
    private void onNodeFinished() {
        if (resultNotified) {
            return;
        }
        resultNotified = true;
        requesting = false;
        if (nextNode != null) {
            nextNode.listener = listener;
            if (nextNode.observable == null) {
                nextNode.observable = observable;
            }
            nextNode.startLoad();
            return;
        }
        notifyObservers(null);
        if (listener != null) {
            ThreadUtils2.runOnMainThread(() -> {
                if (listener != null) {
                    listener.onAdFailed(StringDecoder.decode(""));
                }
            });
        }
    }

    private void notifyObservers(AdGroupNode node) {
        if (observable != null) {
            StrategyEvent event = new StrategyEvent();
            event.eventType = StringDecoder.decode("");
            event.node = node;
            observable.notifyChange(event);
        }
    }

    @Override
    public AdLoader getCurrentLoader() {
        AdLoader loader = firstLoader == null ? null : firstLoader.getSucceedLoader();
        if (loader == null && nextNode != null) {
            return nextNode.getCurrentLoader();
        }
        return loader;
    }

    @Override
    public boolean isAllProcessed() {
        return super.isAllProcessed() && (nextNode == null || resultNotified && getCurrentLoader() != null || nextNode.isAllProcessed());
    }

    /**
     * 当前最好的（加载成功的）加载者和备选
     */
    public StrategySnapshot getSnapshot() {
        StrategySnapshot snapshot = new StrategySnapshot();
        snapshot.bestLoader = getCurrentLoader();
        if (snapshot.bestLoader != null) {
            AdLoader next = snapshot.bestLoader.getNextLoader();
            snapshot.fallbackLoader = next == null ? null : next.getSucceedLoader();
        }
        return snapshot;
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

    @Override
    public void clearListeners() {
        super.clearListeners();
        if (nextNode != null) {
            nextNode.clearListeners();
        }
    }

    /**
     * 层的结果事件
     */
    public static class StrategyEvent {
        public String eventType;
        public AdGroupNode node;
    }

    public static class StrategySnapshot {
        public AdLoader bestLoader;
        public AdLoader fallbackLoader;
    }

    /**
     * 通知等待本层结果的竞价组
     */
    public static class NodeObservable extends Observable {
        public void notifyChange(Object arg) {
            setChanged();
            notifyObservers(arg);
        }
    }
}
