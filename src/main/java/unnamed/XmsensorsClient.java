/*
 * Keeps one lazily made client whose SensorsDataRequester is built on the application context.
 * track hands each event to that requester and flushes it right away.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * xmsensors 打点入口：事件交给打点请求者，随即上报
 */
public final class XmsensorsClient {
    private static volatile XmsensorsClient instance;
    private final SensorsDataRequester requester;

    private XmsensorsClient(Context context) {
        requester = new SensorsDataRequester(context.getApplicationContext());
    }

    public static XmsensorsClient getInstance(Context context) {
        // Double-checked locking: the volatile field lets threads that skip the lock see a fully
        // built instance. Contexts passed on later calls are ignored.
        if (instance == null) {
            synchronized (XmsensorsClient.class) {
                if (instance == null) {
                    instance = new XmsensorsClient(context);
                }
            }
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        requester.trackEvent(eventName, properties);
        requester.flush();
    }
}
