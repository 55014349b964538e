/*
 * A process-wide singleton that maps a string key to one StatusListener and forwards
 * download-start events to it. Callers register a listener, call onDownloadStart with the same
 * key, and unregister when done.
 */
package com.xm.ark.adcore.ad.adsources.zhike_ad.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 把下载状态转给按 key（包名）登记的监听
 */
public class DownloadStatusDispatcher {

    private static final DownloadStatusDispatcher INSTANCE = new DownloadStatusDispatcher();

    /**
     * ConcurrentHashMap lets register, unregister and dispatch run on different threads;
     * registering twice with one key replaces the earlier listener.
     */
    private final Map<String, StatusListener> listeners = new ConcurrentHashMap<>();

    public static DownloadStatusDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(String key, StatusListener listener) {
        // Null key or listener is ignored, since ConcurrentHashMap rejects null keys and values.
        if (key != null && listener != null) {
            listeners.put(key, listener);
        }
    }

    public void unregister(String key) {
        if (key != null) {
            listeners.remove(key);
        }
    }

    public void onDownloadStart(String key) {
        // A null key or an unregistered key does nothing.
        StatusListener listener = key == null ? null : listeners.get(key);
        if (listener != null) {
            listener.onDownloadStart();
        }
    }

    public interface StatusListener {
        void onDownloadStart();
    }
}
