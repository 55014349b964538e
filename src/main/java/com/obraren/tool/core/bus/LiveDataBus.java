/*
 * Shares one live-data holder per string key, so posters and observers meet only through the key.
 * Every static helper forwards to one lazily created instance, which creates a key's holder on the
 * first post or observe and reuses it after that. The Class arguments are never read at run time;
 * they only tie the posted value type to the observer type.
 */
package com.obraren.tool.core.bus;

import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用LiveData 实现消息总线
 *
 */
public class LiveDataBus {

    /**
     * Entries are never removed. After construction the map is touched only inside the
     * synchronized getOrCreateData.
     */
    private final Map<String, ProtectedUnPeekLiveData> dataMap;
    public static final String TAG = StringDecoder.decode("");

    public static void postString(String key, String value) {
        SingletonHolder.INSTANCE.postValue(key, String.class, value);
    }

    public static void observeString(String key, @NonNull LifecycleOwner owner, Observer<String> observer) {
        SingletonHolder.INSTANCE.observe(key, String.class, owner, observer);
    }

    public static void postBundle(String key, Bundle value) {
        SingletonHolder.INSTANCE.postValue(key, Bundle.class, value);
    }

    public static void observeBundle(String key, @NonNull LifecycleOwner owner, Observer<Bundle> observer) {
        SingletonHolder.INSTANCE.observe(key, Bundle.class, owner, observer);
    }

    public static void postInt(String key, int value) {
        SingletonHolder.INSTANCE.postValue(key, Integer.class, value);
    }

    public static void observeInt(String key, @NonNull LifecycleOwner owner, Observer<Integer> observer) {
        SingletonHolder.INSTANCE.observe(key, Integer.class, owner, observer);
    }

    /**
     * No type is checked: the value reaches every observer of the key, whatever type that observer
     * declared.
     */
    public static void post(String key, Object value) {
        SingletonHolder.INSTANCE.postValue(key, Object.class, value);
    }

    public static <T> void observe(String key, @NonNull LifecycleOwner owner, Observer<T> observer) {
        SingletonHolder.INSTANCE.getOrCreateData(key).observe(owner, observer);
    }

    /** 注册前已发出的最后一个值也补发给观察者 */
    public static <T> void observeSticky(String key, @NonNull LifecycleOwner owner, Observer<T> observer) {
        ((ProtectedUnPeekLiveData<T>) SingletonHolder.INSTANCE.getOrCreateData(key)).observeSticky(owner, observer);
    }

    /**
     * Class initialization runs once, on first use of this holder, so all static calls share one
     * instance.
     */
    private static class SingletonHolder {

        private static final LiveDataBus INSTANCE = new LiveDataBus();
    }

    LiveDataBus() {
        dataMap = new HashMap<>();
    }

    private <T> void postValue(String key, Class<T> tClass, T value) {
        MutableLiveData source = getOrCreateData(key);
        // setValue works only on the main thread and delivers at once. Other threads use
        // postValue, which delivers only the last of several posts made before the main thread
        // runs.
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        if (isMainThread) {
            // 当前在UI线程
            source.setValue(value);
        } else {
            source.postValue(value);
        }
    }

    /**
     * Synchronized because posts can come from any thread. Without it, two threads could create
     * separate holders for one new key.
     */
    private synchronized MutableLiveData getOrCreateData(String key) {
        if (!dataMap.containsKey(key)) {
            dataMap.put(key, new ProtectedUnPeekLiveData());
        }
        return dataMap.get(key);
    }

    public <T> void observe(String key, Class<T> type, LifecycleOwner owner, Observer<T> observer) {
        // A null observer is ignored. A null owner means observeForever, which stays registered
        // until removeObserver is called.
        if (observer == null) return;

        LiveData source = getOrCreateData(key);
        if (owner != null) {

            source.observe(owner, observer);
        } else {
            source.observeForever(observer);
        }
    }


}
