package com.xm.ark.adcore.ad.loader;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.controller.AdConfigController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdCoreHelper;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdCacheManager2;
import unnamed.ConfigStore;

/**
 * 预加载管理类
 */
public class AdPreLoader {

    private static final String TAG = StringDecoder.decode("");

    /**
     * 正在加载中的广告位
     */
    private final Set<String> loadingPositions = new HashSet<>();
    /**
     * 正在加载中的广告配置
     */
    private final List<PreLoadBean.AdConfigBean> loadingConfigs = new CopyOnWriteArrayList<>();

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final AtomicBoolean preLoadScheduled = new AtomicBoolean(false);

    public final static int DEFAULT_VALUE = 0;
    /**
     * 加载中队列阈值
     */
    private int maxQueueSize = 3;

    /**
     * 是否已发起预加载配置请求
     */
    private final AtomicBoolean isRequesting = new AtomicBoolean(false);

    public static AdPreLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static class InstanceHolder {
        static final AdPreLoader INSTANCE = new AdPreLoader();
    }

    /**
     * 开始预加载，若条件符合则向后台请求广告预加载配置
     */

    /**
     * 拉取预加载配置并按配置预加载广告
     */
    public void preload() {
        requestPreLoadConfig();
    }

    public void requestPreLoadConfig() {
        if (isRequesting.compareAndSet(false, true)) {

            AdConfigController.getInstance(AdCoreConfig.getApplication()).fetchPreLoadConfig(new ICommonRequestListener<PreLoadBean>() {
                @Override
                public void onSuccess(PreLoadBean bean) {
                    onPreLoadBean(bean);
                }

                @Override
                public void onFail(String msg) {
                    isRequesting.set(false);
                }
            });
        }
    }

    private void onPreLoadBean(PreLoadBean bean) {
        if (!AdCoreHelper.isPreloadEnabled()) {
            StringDecoder.decode("");
            return;
        }
        maxQueueSize = bean.adLoadQueueSize;
        StringDecoder.decode("");
        List<PreLoadBean.AdConfigBean> list = bean.positionList;
        StringDecoder.decode("");
        list.toString();
        if (list.isEmpty()) {
            StringDecoder.decode("");
            tryStartPreload();
        } else {
            int start = list.size() < maxQueueSize ? list.size() : maxQueueSize;
            for (int i = 0; i < start; i++) {
                if (!list.isEmpty()) {
                    loadPosition(list, list.get(DEFAULT_VALUE));
                }
            }
        }
    }

    private void tryStartPreload() {
        if (loadingConfigs.isEmpty() && preLoadScheduled.compareAndSet(false, true)) {
            StringDecoder.decode("");
            int defaultValue = DEFAULT_VALUE;
            HighEcpmAdLoader.SingletonHolder.INSTANCE.preloadPositions(maxQueueSize);
        }
    }

    private void loadFirstPosition(List<PreLoadBean.AdConfigBean> list) {
        if (!list.isEmpty()) {
            loadPosition(list, list.get(DEFAULT_VALUE));
        }
    }

    private void loadPosition(List<PreLoadBean.AdConfigBean> list, PreLoadBean.AdConfigBean config) {
        String positionId = config.adPosId;
        String vPositionId = config.vAdPosId;
        String prepareId = TextUtils.isEmpty(vPositionId) ? positionId : vPositionId;
        if (AdCacheManager2.getPoolManager().hasCache(prepareId)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            list.remove(config);
            loadFirstPosition(list);
            return;
        }

        if (isLoading(prepareId)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            list.remove(config);
            loadFirstPosition(list);
            return;
        }

        addLoadingPosition(prepareId);
        SceneAdRequest adRequest = new SceneAdRequest(positionId);
        AdWorker adWorker = new AdWorker(AdCoreConfig.getApplication(), adRequest, new AdWorkerParams(), new SimpleAdListener() {
            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                removeLoadingPosition(prepareId);
                loadingConfigs.remove(config);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                loadingConfigs.size();
                StringDecoder.decode("");
                loadingConfigs.toString();
                loadFirstPosition(list);
                tryStartPreload();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoadingPosition(prepareId);
                loadingConfigs.remove(config);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                loadingConfigs.size();
                StringDecoder.decode("");
                loadingConfigs.toString();
                loadFirstPosition(list);
                tryStartPreload();
            }
        });
        if (!TextUtils.isEmpty(vPositionId)) {
            adWorker.requestFromFallback();
        } else {
            adWorker.requestNormal();
        }
        list.remove(config);
        loadingConfigs.add(config);
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        loadingConfigs.size();
        StringDecoder.decode("");
        loadingConfigs.toString();
    }

    private void addLoadingPosition(String adId) {
        lock.writeLock().lock();
        try {
            loadingPositions.add(adId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void removeLoadingPosition(String adId) {
        lock.writeLock().lock();
        try {
            loadingPositions.remove(adId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private boolean isLoading(String adId) {
        try {
            lock.readLock().lock();
            return loadingPositions.contains(adId);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 加载广告分层组
     */
    void loadFromCache(AdLoaderStratifyGroup group, boolean needFillRequest) {
        if (null == group) {
            return;
        }
        String positionId = group.sourceType;
        String appPositionId = group.workerId;
        if (needFillRequest) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            PositionConfigBean config = ConfigStore.getPositionConfig(positionId);
            if (config != null) {
                if (!config.isCacheEmptyAutoPush()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (!group.isAllProcessed()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (isLoading(appPositionId)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        addLoadingPosition(appPositionId);
        StringDecoder.decode("");
        StringDecoder.decode("");
        AdWorker originWorker = group.worker;
        AdWorker adWorker = AdWorker.copyWorker(originWorker);
        adWorker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);
                removeLoadingPosition(appPositionId);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoadingPosition(appPositionId);
            }
        });
        if (originWorker.isPreloadMode()) {
            adWorker.requestFromFallback();
        } else {
            adWorker.requestNormal();
        }
    }
}
