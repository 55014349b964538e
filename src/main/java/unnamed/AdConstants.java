/*
 * Holds the FLAG_NONE constant, which the static initializer sets to 0.
 */
package unnamed;

public class AdConstants {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        // 类加载时解码一次，结果未使用
        StringCodec.decode("UA==");
    }
}
