// Stand-in for the Shuzilm (ShuMeng) device-id SDK, a vendor SDK that Maven Central does not serve.
// Its id service is not here: each query answers its Listener with no id (null), on the main thread.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Main {
    private static final Map<String, String> CONFIG = new HashMap<>();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
        answer(listener);
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        answer(listener);
    }

    private static void answer(Listener listener) {
        if (listener != null) {
            HANDLER.post(() -> listener.handler(null));
        }
    }
}
