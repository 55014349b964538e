package unnamed;

import android.util.Log;

/**
 * 调试日志
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void log(String message, boolean value) {
        Log.i(TAG, message + value);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
