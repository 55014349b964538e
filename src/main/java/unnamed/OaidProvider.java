/*
 * Lazily created singleton that starts a new background thread for each request. That thread runs
 * OaidHelper.getOaid and then posts the callback, which receives no arguments, to the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 异步获取 OAID，完成后在主线程回调
 */
public class OaidProvider {

    private static volatile OaidProvider instance;

    private OaidProvider() {
    }

    public static OaidProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidProvider.class) {
                if (instance == null) {
                    instance = new OaidProvider();
                }
            }
        }
        return instance;
    }

    public void requestOaid(final Context context, final Runnable callback) {
        // The application context is captured, so the worker thread never keeps an Activity alive.
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            OaidHelper.getInstance(appContext).getOaid();
            if (callback != null) {
                // The callback is posted only after getOaid returns; with a null callback, the
                // lookup still runs.
                new Handler(Looper.getMainLooper()).post(callback);
            }
        }, "OaidRequest").start();
    }
}
