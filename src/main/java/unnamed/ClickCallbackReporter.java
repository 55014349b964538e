/*
 * Process-wide singleton that sends a GET to an ad click-back URL through the shared Volley queue
 * and discards the response body.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.xm.ark.base.net.NetWorker;

/**
 * 广告点击回调：请求广告方提供的点击回调地址
 */
public class ClickCallbackReporter {

    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a half-built
     * instance.
     */
    private static volatile ClickCallbackReporter instance;

    private final RequestQueue queue;

    private ClickCallbackReporter(Context context) {
        // Uses the application context, so the singleton does not hold on to an Activity.
        queue = NetWorker.getRequestQueue(context.getApplicationContext());
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static ClickCallbackReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (ClickCallbackReporter.class) {
                if (instance == null) {
                    instance = new ClickCallbackReporter(context);
                }
            }
        }
        return instance;
    }

    public void report(String url) {
        // A null or empty URL is dropped without sending anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A StringRequest built without a method uses GET. The success listener does nothing, and
        // errors go to VolleyErrorListener.
        queue.add(new StringRequest(url, response -> {
        }, VolleyErrorListener.INSTANCE));
    }
}
