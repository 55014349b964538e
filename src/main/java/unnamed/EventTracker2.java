/*
 * Singleton reporter that sends an event through SensorsDataAPI with an optional action and a
 * session id as properties.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 隐私协议埋点
 */
public class EventTracker2 {

    /**
     * The instance is created eagerly when the class loads, so getInstance needs no locking and
     * always returns the same object.
     */
    private static final EventTracker2 INSTANCE = new EventTracker2();

    public static EventTracker2 getInstance() {
        return INSTANCE;
    }

    /**
     * 上报事件 eventName，附带动作 action 与会话 sessionId
     */
    public void trackEvent(String eventName, String action, String sessionId) {
        try {
            JSONObject properties = new JSONObject();
            if (action != null) {
                properties.put(StringDecoder.decode(""), action);
            }
            // sessionId is put unconditionally; a null one removes the key, so the event then
            // carries only the action, or nothing at all.
            properties.put(StringDecoder.decode(""), sessionId);
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
