package com.solvotor.shortvideo;

/**
 * Gives back the app's hidden strings. The strings stay hidden: the argument is returned as it is.
 */
public final class StringFog {

    private StringFog() {}

    public static String decrypt(String value) {
        return value;
    }
}
