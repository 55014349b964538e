package com.solvotor.shortvideo;

/**
 * Gives back the app's hidden config keys. The strings stay hidden: the argument is returned as it is.
 */
public final class ConfigKeys {

    private ConfigKeys() {}

    public static String get(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }
}
