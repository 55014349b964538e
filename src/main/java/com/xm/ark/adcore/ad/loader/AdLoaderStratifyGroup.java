/*
 * Base for a group of ad loaders held in a doubly linked chain (firstLoader to lastLoader through
 * each loader's pre/next links), where each loader records the group that owns it. Loaders are
 * added with appendLoader, addLoaderFirst or resetChain; removal goes through
 * detachLoaderRecursive, which passes the request to the group that owns the loader. startLoad
 * calls the subclass's onStart, and onLoaderFinished sends a successful loader to onLoaderReady
 * and any other to loadOne. checkAndReplaceWorker can replace the whole chain with a loader held
 * by AdLoaderManager for the same position type when that loader belongs to another worker.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.AdCacheManager2;
import unnamed.AdLoaderManager;

public abstract class AdLoaderStratifyGroup {
    public String groupKey;
    public String sourceName;
    protected final String workerId;
    protected final Context context;
    protected final String sourceType;
    protected final int positionId;
    protected String positionKey;
    /**
     * Set to true by startLoad.
     */
    protected boolean requesting;
    protected final AdWorkerParams workerParams;
    /**
     * Set to true when checkAndReplaceWorker takes over another worker's loader without a loader
     * of its own.
     */
    protected boolean sourceSwitched;
    /**
     * Walked by clearListeners so that clearing one group also clears every ancestor.
     */
    protected AdLoaderStratifyGroup parentGroup;
    /**
     * Set from waitTimeout by startLoad when it is not yet positive.
     */
    protected long timestamp;

    protected AdLoader firstLoader;
    protected final AdWorker worker;
    protected AdLoader lastLoader;

    @Nullable
    protected IAdListener2 listener;

    protected String adType;
    protected String dataKey;
    protected String cacheKey;
    protected AdWorker adWorker;
    protected String description;
    /**
     * 等待加载结果的时间（毫秒）
     */
    public int waitTimeout;

    public AdLoaderStratifyGroup(AdLoaderConfig adLoaderConfig) {
        this.worker = adLoaderConfig.getAdWorker();
        this.positionKey = adLoaderConfig.getAdType();
        this.positionId = adLoaderConfig.getPriority();
        this.sourceType = adLoaderConfig.getPositionId();
        // Fields are filled from differently named config getters, so check the getter before
        // relying on what a field holds.
        this.workerId = worker.getSessionKey();
        this.listener = adLoaderConfig.getListener();
        this.workerParams = adLoaderConfig.getWorkerParams();
        this.context = adLoaderConfig.getContext();
        this.groupKey = worker.getSessionId() + StringDecoder.decode("");
    }

    /**
     * Works only on the group that owns the loader: if another group owns it, the call is passed
     * to that group, and a loader with no owner is left alone. The head moves firstLoader forward,
     * the tail moves lastLoader back and cuts the previous link, and a middle node is spliced out.
     * The removed node's links are then cleared. disconnect is still called when the loader was
     * not found in the chain.
     */
    private void detachLoaderRecursive(AdLoader adLoader, boolean disconnect) {
        if (adLoader == null) {
            return;
        }
        AdLoaderStratifyGroup parentAdLoaderStratifyGroup = adLoader.getParentAdLoaderStratifyGroup();
        AdLoader current = null;
        if (parentAdLoaderStratifyGroup == this) {
            if (adLoader != this.firstLoader) {
                current = this.firstLoader;
                while (current != null && current != adLoader) {
                    current = current.getNextLoader();
                }
                if (current == this.firstLoader) {
                    current = null;
                }
            } else {
                current = adLoader;
            }
            if (current != null) {
                if (current == this.firstLoader) {
                    this.firstLoader = current.getNextLoader();
                } else if (current == this.lastLoader) {
                    this.lastLoader = current.getPreLoader();
                    current.getPreLoader().setNextLoader(null);
                } else {//中间元素
                    current.getPreLoader().setNextLoader(current.getNextLoader());
                    current.getNextLoader().setPreLoader(current.getPreLoader());
                }
                current.setPreLoader(null);
                current.setNextLoader(null);
            }
            if (disconnect) {
                adLoader.disconnect();
            }
        } else if (parentAdLoaderStratifyGroup != null) {
            parentAdLoaderStratifyGroup.detachLoaderRecursive(adLoader, disconnect);
        }
    }


    /**
     * Returns true only after the chain has been replaced. Non-normal requests and a manager
     * loader that already belongs to this worker return false at once.
     */
    protected boolean checkAndReplaceWorker(AdLoader adLoader) {
        if (this.worker != null) {
            if (!this.worker.isNormalRequest()) {
                return false;
            }
            AdLoader targetAdLoader = ((AdLoaderManager) AdCacheManager2.getPreferenceStore()).getOrCreateLoader(this.worker.getAdPositionTypeString());
            if (targetAdLoader != null && targetAdLoader.getTargetWorker() != this.worker) {

                StringDecoder.decode("");
                if (adLoader == null) {
                    AdLoader existingLoader = ((AdLoaderManager) AdCacheManager2.getPreferenceStore()).getExistingLoader(this.worker.getAdPositionTypeString());
                    if (existingLoader != null) {
                        StringDecoder.decode("");
                        resetChain(existingLoader);
                        this.sourceSwitched = true;
                        return true;
                    }
                } else if (adLoader.getEcpm() < targetAdLoader.getEcpm()) {
                    StringDecoder.decode("");
                    AdLoader existingLoader2 = ((AdLoaderManager) AdCacheManager2.getPreferenceStore()).getExistingLoader(this.worker.getAdPositionTypeString());
                    if (existingLoader2 != null) {
                        detachLoaderRecursive(adLoader, true);
                        cacheLoader(this.workerId, adLoader);
                        if (adLoader.getTargetWorker() != null) {
                            adLoader.getTargetWorker().updateStatisticsFromLoader(adLoader.getSessionId(), adLoader);
                        }
                        resetChain(existingLoader2);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void clearListeners() {
        this.listener = null;
        AdLoaderStratifyGroup parentAdLoaderStratifyGroup = this.parentGroup;
        if (parentAdLoaderStratifyGroup != null) {
            parentAdLoaderStratifyGroup.clearListeners();
        }
    }

    public void removeLoader(AdLoader adLoader) {
        detachLoaderRecursive(adLoader, true);
    }

    protected boolean isChainEmpty() {
        return this.firstLoader == null;
    }

    /**
     * Walks the whole chain on each call, so the cost grows with the chain length.
     */
    public int getLoaderCount() {
        AdLoader adLoader = this.firstLoader;
        int i = 0;
        while (adLoader != null) {
            adLoader = adLoader.getNextLoader();
            i++;
        }
        return i;
    }

    /**
     * Detaches without disconnecting, so a loader moved from another group keeps its connection.
     * When the chain had one node, that node becomes lastLoader.
     */
    public void addLoaderFirst(AdLoader adLoader) {
        if (adLoader == this.firstLoader) {
            return;
        }
        detachLoaderRecursive(adLoader, false);
        if (this.firstLoader != null) {
            this.firstLoader.setPreLoader(adLoader);
            adLoader.setNextLoader(this.firstLoader);
            if (this.firstLoader.getNextLoader() == null) {
                this.lastLoader = this.firstLoader;
            }
        } else {
            adLoader.setPreLoader(null);
            adLoader.setNextLoader(null);
            this.lastLoader = adLoader;
        }
        this.firstLoader = adLoader;
        adLoader.setParentAdLoaderStratifyGroup(this);
        adLoader.setCurrentIndex(indexOfLoader(adLoader));
    }

    /**
     * An empty chain returns true; a loader with no result yet makes it false.
     */
    public boolean isAllLoadFailed() {
        for (AdLoader adLoader = this.firstLoader; adLoader != null; adLoader = adLoader.getNextLoader()) {
            if (!adLoader.mHasLoadResult) {
                return false;
            }
            if (adLoader.loadSucceed) {
                return false;
            }
        }
        return true;
    }

    public AdLoaderStratifyGroup getParentGroup() {
        return parentGroup;
    }


    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns false if any loader ahead of adLoader is still waiting or has succeeded. The walk
     * stops early, returning true, at the end of the chain or at a loader with a higher weight
     * than adLoader's. The chain must not be empty unless adLoader is null, because the first
     * check reads current.
     */
    protected boolean isPrecedingFailed(AdLoader adLoader) {
        AdLoader current = this.firstLoader;
        while (current != adLoader) {
            if (!current.mHasLoadResult) {
                return false;
            }
            if (current.loadSucceed) {
                return false;
            }
            current = current.getNextLoader();
            if (current == null || current.getWeightL() > adLoader.getWeightL()) {
                break;
            }
        }
        return true;
    }

    /**
     * Returns -1 only for an empty chain; a loader not in the chain gets the chain length.
     * Example: for chain A,B,C, C gives 2 and an absent D gives 3.
     */
    protected int indexOfLoader(AdLoader adLoader) {
        AdLoader current = this.firstLoader;
        if (current == null) {
            return -1;
        }
        int index = 0;
        while (current != null && current != adLoader) {
            current = current.getNextLoader();
            index++;
        }
        return index;
    }

    protected AdLoader pollLoader(boolean isFront) {
        return worker.findBestLoader(isFront);
    }

    public void cacheLoader(String key, AdLoader adLoader) {
        this.worker.getAdRequest().putLoader(key, adLoader);
    }

    /**
     * Makes adLoader the only node. The previous nodes are dropped without being destroyed or
     * unlinked. A loader owned by another group is first detached and disconnected there, then
     * given to this group.
     */
    public void resetChain(AdLoader adLoader) {
        this.firstLoader = adLoader;
        this.lastLoader = adLoader;
        if (adLoader.getParentAdLoaderStratifyGroup() != this) {
            detachLoaderRecursive(adLoader, true);
            this.firstLoader = adLoader;
            this.lastLoader = adLoader;
            adLoader.setParentAdLoaderStratifyGroup(this);
        }
    }

    /**
     * An empty chain counts as fully processed.
     */
    public boolean isAllProcessed() {
        for (AdLoader adLoader = this.firstLoader; adLoader != null; adLoader = adLoader.getNextLoader()) {
            if (!adLoader.isParentHasProcess()) {
                return false;
            }
        }
        return true;
    }


    public void detachLoader(AdLoader adLoader, boolean disconnect) {
        detachLoaderRecursive(adLoader, disconnect);
    }

    /**
     * Counts the fill under positionKey; the loader argument is not read.
     */
    protected void notifyWorker(AdLoader adLoader) {
        this.worker.incrementFillCount(this.positionKey);
    }

    /**
     * Does not detach the loader from any earlier group, and when the chain is not empty it
     * requires lastLoader to be set. The index is found by walking the chain.
     */
    public void appendLoader(AdLoader adLoader) {
        if (this.firstLoader == null) {
            this.firstLoader = adLoader;
        } else {
            this.lastLoader.setNextLoader(adLoader);
            adLoader.setPreLoader(this.lastLoader);
        }
        this.lastLoader = adLoader;
        adLoader.setParentAdLoaderStratifyGroup(this);
        adLoader.setCurrentIndex(indexOfLoader(adLoader));
    }

    /**
     * Only the head is destroyed and only firstLoader is cleared; lastLoader keeps its old value
     * until the next append or reset.
     */
    public void clearLoaders(boolean destroy) {
        if (this.firstLoader == null) {
            return;
        }
        if (destroy) {
            this.firstLoader.destroy();
        }
        this.firstLoader = null;
    }

    /**
     * 开始加载
     */
    public void startLoad() {
        // A group that already has a positive timestamp keeps it when started again.
        if (timestamp <= 0) {
            timestamp = waitTimeout;
        }
        requesting = true;
        onStart();
    }

    /**
     * 展示已加载的广告
     */
    public void show(Activity activity, int style) {
        showAd(activity, style);
    }

    /**
     * 有可展示的广告
     */
    public boolean isReady() {
        return getCurrentLoader() != null;
    }

    /**
     * 本组的加载已全部有结果
     */
    public boolean isFinished() {
        // Needs the subclass to report no load in progress and every loader to report that its
        // parent has processed it.
        return !isLoading() && isAllProcessed();
    }

    public AdLoader getSucceedLoader() {
        return getCurrentLoader();
    }

    /**
     * 下一组（分层加载时的下一层）
     */
    public AdLoaderStratifyGroup getNextGroup() {
        return null;
    }

    /**
     * 组的类型：小于 2 为按优先级分层的组，竞价组为 2
     */
    public int getGroupType() {
        return 0;
    }

    /**
     * 加载者有了结果（成功或失败）
     */
    public void onLoaderFinished(AdLoader adLoader) {
        // A loader counts as ready only when it has a result and that result succeeded; a loader
        // still without a result also goes to loadOne.
        if (adLoader.mHasLoadResult && adLoader.loadSucceed) {
            onLoaderReady(adLoader);
        } else {
            loadOne(adLoader);
        }
    }

    public void notifyAdLoaded(AdLoader adLoader) {
        onLoaderReady(adLoader);
    }

    /**
     * 释放：不再回调，销毁未展示的加载者
     */
    public void release() {
        // Listeners are cleared first, up through the parent groups, so destroying the loaders
        // raises no callbacks through this group.
        clearListeners();
        clearLoaders(true);
    }

    public abstract void onStart();

    public abstract boolean isLoading();

    protected abstract void loadOne(AdLoader adLoader);

    public abstract AdLoader getCurrentLoader();

    public abstract void showAd(Activity activity, int i);

    protected abstract void onLoaderReady(AdLoader adLoader);
}
