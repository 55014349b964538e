/*
 * Throws a NullPointerException without a message when given null; otherwise does nothing.
 */
package unnamed;

/**
 * 非空检查
 */
public final class ObjectChecker {

    private ObjectChecker() {
    }

    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
