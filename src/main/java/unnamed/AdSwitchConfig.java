/*
 * Static switches and values for ad behaviour, kept partly in memory and partly in KeyValueStore.
 * The string and boolean values are cached in fields, each filled from the store by its own rule.
 * The two flags are read from the store on every call. initialized, enabled and dirty live only in
 * memory and reset when the process starts.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.tool.utils.KeyValueStore;
import com.solvotor.shortvideo.StringDecoder;

public class AdSwitchConfig {

    private static final String flagKey = StringDecoder.decode("");

    private static boolean initialized;

    private static String stringKey = StringDecoder.decode("");

    /**
     * Memory cache for getStringValue. setStringValue updates the cache and the store together.
     */
    private static String stringValue;

    /**
     * Ensures the store is read only once while the cached string is empty. After that first read,
     * an empty stored value stays "" until setStringValue is called.
     */
    private static boolean firstRead = true;

    /**
     * getBoolValue reads the store again every time this is false. Once it becomes true it stays
     * cached, so a stored false is re-read on each call, while a cached true is never refreshed.
     */
    private static boolean boolValue = false;

    private static boolean enabled = true;

    /**
     * Set by setEnabled. Nothing in this class resets it to false.
     */
    private static boolean dirty;

    private static String boolKey = StringDecoder.decode("");

    private static String secondFlagKey = StringDecoder.decode("");

    public static void setStringValue(String value) {
        stringValue = value;
        KeyValueStore.putString(stringKey, value);
    }

    public static void setBoolValue(boolean value) {
        boolValue = value;
        KeyValueStore.putBoolean(boolKey, value);
    }

    public static void setInitialized(boolean b) {
        initialized = b;
    }

    public static String getStringValue() {
        if (!TextUtils.isEmpty(stringValue)) {
            return stringValue;
        }
        if (firstRead) {
            stringValue = KeyValueStore.getString(stringKey, "");
            firstRead = false;
        }
        return stringValue;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
        dirty = true;
    }

    public static boolean getBoolValue() {
        if (!boolValue) {
            boolValue = KeyValueStore.getBoolean(boolKey, false);
        }
        return boolValue;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDirty() {
        return dirty;
    }

    /**
     * No memory cache here, so a change made through setFlagEnabled is visible on the next call.
     */
    public static boolean isFlagEnabled() {
        return KeyValueStore.getBoolean(flagKey, false);
    }

    public static void setFlagEnabled(boolean flagEnabled) {
        KeyValueStore.putBoolean(flagKey, flagEnabled);
    }

    public static boolean isSecondFlagEnabled() {
        return KeyValueStore.getBoolean(secondFlagKey, false);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setSecondFlagEnabled(boolean value) {
        KeyValueStore.putBoolean(secondFlagKey, value);
    }
}
