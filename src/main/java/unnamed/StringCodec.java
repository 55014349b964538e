package unnamed;

/**
 * Gives back the app's hidden strings. The strings stay hidden: the argument is returned as it is.
 */
public final class StringCodec {

    private StringCodec() {}

    public static String decode(String value) {
        return value;
    }
}
