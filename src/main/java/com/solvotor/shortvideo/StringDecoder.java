package com.solvotor.shortvideo;

/**
 * Gives back the app's hidden strings. The strings stay hidden: the argument is returned as it is.
 */
public final class StringDecoder {

    private StringDecoder() {}

    public static String decode(String value) {
        return value;
    }
}
