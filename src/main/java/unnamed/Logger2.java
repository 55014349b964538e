package unnamed;

import android.util.Log;

/**
 * 启动流程日志；init 之后才输出
 */
public class Logger2 {

    private static volatile boolean enabled;

    public static void init() {
        enabled = true;
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void logFlag(String flag, boolean value) {
        log(flag, String.valueOf(value));
    }
}
