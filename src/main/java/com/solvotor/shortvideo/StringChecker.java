package com.solvotor.shortvideo;

/**
 * Gives back the SDK's hidden log strings. The strings stay hidden: the argument is returned as it is.
 */
public final class StringChecker {

    private StringChecker() {}

    public static String check(String value) {
        return value;
    }
}
