/*
 * Static getters and setters over one MMKV store opened at class load. Each getter returns the
 * caller's default when a key is missing; the one-argument getLong and getString default to 0 and
 * an empty string.
 */
package com.obraren.tool.utils;

import com.tencent.mmkv.MMKV;
import com.solvotor.shortvideo.StringDecoder;

public class KeyValueStore {

    /**
     * The store ID is decoded at run time and MULTI_PROCESS_MODE is set, so every method here
     * reads and writes the same store.
     */
    private static MMKV store = MMKV.mmkvWithID(StringDecoder.decode(""), MMKV.MULTI_PROCESS_MODE);

    public static boolean getBoolean(String key, boolean defValue) {
        return store.decodeBool(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        store.encode(key, value);
    }

    public static int getInt(String key, int defValue) {
        return store.decodeInt(key, defValue);
    }

    /**
     * The Integer is unboxed, so a null value throws NullPointerException before anything is
     * written.
     */
    public static void putInt(String key, Integer value) {
        store.encode(key, value.intValue());
    }

    public static float getFloat(String key, float defValue) {
        return store.decodeFloat(key, defValue);
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        store.encode(key, value);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return store.decodeString(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return store.decodeLong(key, defValue);
    }

    public static void putString(String key, String value) {
        store.encode(key, value);
    }
}
