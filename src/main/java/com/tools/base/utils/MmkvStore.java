/*
 * Static key-value helpers over a single MMKV instance opened in multi-process mode, so every
 * process of the app sees the same values. MMKV must be initialized before this class loads. Each
 * getter returns its default when the key is absent.
 */
package com.tools.base.utils;

import com.tencent.mmkv.MMKV;
import com.solvotor.shortvideo.StringDecoder;

public class MmkvStore {
    /**
     * Opened once, when the class initializes.
     */
    private static MMKV store = MMKV.mmkvWithID(StringDecoder.decode(""), MMKV.MULTI_PROCESS_MODE);

    public static void putString(String key, String value) {
        store.encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store.decodeBool(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return store.decodeString(key, defaultValue);

    }

    /**
     * Unboxing a null value throws NullPointerException before anything is stored.
     */
    public static void putInteger(String key, Integer value) {
        store.encode(key, value.intValue());
    }

    public static void putLong(String key, long value) {
        store.encode(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        store.encode(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return store.decodeInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return store.decodeLong(key, defaultValue);
    }

    /**
     * Writes exactly like putBoolean.
     */
    public static void put(String key, boolean value) {
        store.encode(key, value);
    }
}
