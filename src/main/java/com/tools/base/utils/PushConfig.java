/*
 * Reads the push switch from MmkvStore and returns true when the key was never written.
 */
package com.tools.base.utils;

/**
 * 推送开关，默认开启
 */
public class PushConfig {
    public static final String KEY_PUSH_ENABLED = "key_push_enabled";

    public static boolean isPushEnabled() {
        return MmkvStore.getBoolean(KEY_PUSH_ENABLED, true);
    }
}
