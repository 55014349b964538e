/*
 * Holds one int flag that a static initializer fixes at zero.
 */
package unnamed;

public class ConstantsHolder {

    public final static int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        Strings.decode("");
    }
}
