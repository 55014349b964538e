/*
 * Process-wide map from a key to an HdAdListener, created lazily through double-checked locking on
 * a volatile field.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 互动广告回调登记：按广告位保存回调
 */
public class ListenerRegistry {

    private static volatile ListenerRegistry instance;

    private final Map<String, HdAdListener> listeners = new ConcurrentHashMap<>();

    private ListenerRegistry() {
    }

    public static ListenerRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }

    public void register(String key, HdAdListener listener) {
        // ConcurrentHashMap rejects null keys and values, so such calls are dropped here instead
        // of throwing. A repeated key replaces the earlier listener.
        if (key == null || listener == null) {
            return;
        }
        listeners.put(key, listener);
    }
}
