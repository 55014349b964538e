/*
 * Merges preload requests for the same ad position so that one worker loads and the others wait
 * for its result. The first worker that preload sees for a key becomes primary: a listener is
 * hooked onto it and its request is started, while later workers are only queued. When the
 * primary's ad loads, each queued worker is handed the primary's loader. When it fails, each
 * queued worker gets the failure. In both cases the key's queue is then dropped. The queues live
 * in one concurrent map, reached through Holder.INSTANCE.
 */
package com.xm.ark.adcore.core;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 处理广告预加载队列
 */
class AdPreloadCache {
    /**
     * Maps a position key to its queue: the primary request sits first and waiters follow in
     * arrival order.
     */
    private final Map<String, CopyOnWriteArrayList<PreloadRequest>> pendingByKey = new ConcurrentHashMap<>();

    /**
     * Initialization-on-demand holder: INSTANCE is built the first time Holder is accessed, under
     * the JVM's class-initialization locking.
     */
    static class Holder {
        static final AdPreloadCache INSTANCE = new AdPreloadCache();
    }

    /**
     * Equality by worker alone lets a fresh request built around a worker find or remove that
     * worker's queued entry, whatever its primary flag.
     */
    private static class PreloadRequest {
        private boolean primary;// 是否首个预加载请求
        private AdWorker worker;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PreloadRequest)) return false;
            PreloadRequest that = (PreloadRequest) o;
            // 只根据 worker 来判断相等性，忽略 primary 字段
            return worker.equals(that.worker);
        }

        @Override
        public int hashCode() {
            // 确保 hashCode 与 equals 的逻辑一致，只使用 worker 字段
            return worker.hashCode();
        }
    }

    private static class WorkerListener extends AdEventListener {
        final AdWorker worker;

        public WorkerListener(AdWorker worker) {
            this.worker = worker;
        }
    }

    /**
     * 从同一广告位的等待队列中移除该 worker 自身的请求，并返回其余的等待请求
     */
    private List<PreloadRequest> takeWaiters(AdWorker worker) {
        // Looks up by the worker's own position ID, so it finds the queue built in preload only
        // when that ID equals the key passed there.
        String key = worker.getVAdPosId();
        if (key == null) {
            return null;
        }
        CopyOnWriteArrayList<PreloadRequest> cacheList = null;

        if (pendingByKey.containsKey(key)) {
            cacheList = pendingByKey.get(key);

            if (cacheList == null || cacheList.isEmpty()) {
                return null;
            }
            PreloadRequest pd = new PreloadRequest();
            pd.worker = worker;
            cacheList.remove(pd);
        } else {
            return null;
        }

        // Returns the live queue, not a copy; callers then remove the map entry, and iterating a
        // CopyOnWriteArrayList walks a snapshot.
        return cacheList;
    }

    /**
     * Fails every worker still waiting behind this one, then drops the key's queue even when no
     * waiters were found.
     */
    public void failWaiters(final AdWorker worker) {

        String key = worker.getVAdPosId();
        if (key == null) {
            return;
        }

        List<PreloadRequest> waiters = takeWaiters(worker);
        if (waiters != null) {
            for (PreloadRequest waiter : waiters) {
                waiter.worker.getAdListener().onAdFailed(StringDecoder.decode(""));
            }
        }
        pendingByKey.remove(key);
    }

    /***
     * 预加载接口
     */
    public boolean preload(final String key, final AdWorker worker) {
        // Returns true only when the worker was queued behind a running primary; false means it
        // was rejected or became primary itself. Example: workers A, B, C for one key return
        // false, true, true.
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        // 查询是否含有预广告等待队列
        CopyOnWriteArrayList<PreloadRequest> cacheList;
        if (pendingByKey.containsKey(key)) {
            cacheList = pendingByKey.get(key);
            if (cacheList == null) {
                cacheList = new CopyOnWriteArrayList<>();
            }
        } else {
            cacheList = new CopyOnWriteArrayList<>();
            pendingByKey.put(key, cacheList);
        }

        PreloadRequest pd = new PreloadRequest();
        pd.worker = worker;

        // An empty queue means no load is running for this key, so this worker becomes primary
        // below.
        if (!cacheList.isEmpty()) {
            if (cacheList.contains(pd)) {
                PreloadRequest primaryPd = cacheList.get(cacheList.indexOf(pd));
                // 重复请求
                if (primaryPd.worker == worker) {
                    return false;
                }
                // An equal worker that is primary is also rejected; an equal entry that is not
                // primary lets this request be appended.
                if (primaryPd.primary) {
                    // 预加载相同广告位重复请求
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return false;
                }
            }
            cacheList.add(pd);
            return true;
        } else {
            pd.primary = true;
        }

        worker.addListener(new WorkerListener(worker) {
            @Override
            public void onAdFailed(String error) {

                List<PreloadRequest> waiters = AdPreloadCache.this.takeWaiters(worker);
                if (waiters == null) {
                    return;
                }

                for (PreloadRequest waiter : waiters) {
                    waiter.worker.getAdListener().onAdFailed(error);
                }
                pendingByKey.remove(worker.getVAdPosId());
            }

            @Override
            public void onAdLoaded() {

                List<PreloadRequest> waiters = AdPreloadCache.this.takeWaiters(worker);
                if (waiters == null) {
                    return;
                }

                // Waiters reuse the primary's current loader; with none available, the load is
                // handled as a failure and the waiters are failed.
                AdLoader adLoader = worker.getCurrentLoader();
                if (adLoader == null) {
                    onAdFailed(StringDecoder.decode(""));
                    return;
                }

                adLoader.setVADPosIdRequest();
                // Example: queue [A, B, C] with A primary gives waiters [B, C], so the quote count
                // rises by two and B and C each request with A's loader.
                for (PreloadRequest waiter : waiters) {
                    adLoader.addCacheQuoteCount();
                    waiter.worker.requestWithLoader(adLoader);
                }
                pendingByKey.remove(worker.getVAdPosId());
            }
        });
        // The primary is added to the queue after its request starts; from then on, later calls
        // see a non-empty list and wait.
        worker.requestFromPool();

        // 请求第一个广告位后放入等待队列中
        cacheList.add(pd);
        return false;
    }
}
