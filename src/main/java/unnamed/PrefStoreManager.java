/*
 * Hands out one PrefStore per non-empty name from a lazily created singleton and caches each one,
 * so repeated requests for the same name return the same object. Each store is named from the
 * package name, SEPARATOR and the requested name joined in that order.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;

public class PrefStoreManager {
    private static final String SEPARATOR = StringDecoder.decode("");
    private static PrefStoreManager instance;

    /**
     * Creation is not synchronized, and the context from the first call is the one kept; contexts
     * passed in later calls are ignored.
     */
    public static PrefStoreManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefStoreManager(context);
        }
        return instance;
    }

    private Context appContext;
    private HashMap<String, PrefStore> stores = new HashMap<>();

    private PrefStoreManager(Context context) {
        // Prefers the application context so the long-lived singleton does not keep a short-lived
        // context alive, and falls back to the given context when that is null.
        appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
    }

    public PrefStore getStore(String name) {
        // A null or empty name yields null, not a store.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Locks the map so concurrent callers asking for the same name share one store; for a
        // package com.example.app and the name user, the store name is com.example.app, then
        // SEPARATOR, then user.
        synchronized (stores) {
            PrefStore store = stores.get(name);
            if (store == null) {
                store = new PrefStore(appContext, appContext.getPackageName() + SEPARATOR + name);
                stores.put(name, store);
            }
            return store;
        }
    }
}
