/*
 * Sends one analytics event through SensorsDataAPI, with the given value and an optional user id
 * as its properties.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动事件上报
 */
public class EventLogger {

    /**
     * 上报事件 eventName，附带取值 value 与用户标识 userId
     */
    public static void log(String eventName, String value, String userId) {
        try {
            JSONObject properties = new JSONObject();
            // A null value drops this property, because JSONObject.put with a null value removes
            // the key.
            properties.put(StringDecoder.decode(""), value);
            // userId is added only when present, so calls without one send just the value.
            if (userId != null) {
                properties.put(StringDecoder.decode(""), userId);
            }
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
