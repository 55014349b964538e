/*
 * Process-wide debug flag, false until setEnabled is called.
 */
package unnamed;

public class DebugSwitch {
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean isDebug) {
        enabled = isDebug;
    }
}
