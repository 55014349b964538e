/*
 * Static switches plus a logger that writes download-module debug lines when either debug or
 * enabled is true.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/**
 * 下载模块调试开关与日志
 */
public class DebugFlags {

    public static volatile boolean debug;

    public static volatile boolean enabled;

    public static void log(Object owner, String format, Object... args) {
        if (debug || enabled) {
            // The tag is the caller's simple class name, or DebugFlags when the owner is null. The
            // English locale keeps number formatting the same on every device.
            Log.d(owner == null ? "DebugFlags" : owner.getClass().getSimpleName(), String.format(Locale.ENGLISH, format, args));
        }
    }
}
