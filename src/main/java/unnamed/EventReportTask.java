/*
 * Runnable that reports one analytics event through the SensorsTracker singleton. The event
 * carries a timestamp and an event type, both fixed at construction.
 */
package unnamed;

import com.xm.ark.sensorsdata.SensorsTracker;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReportTask implements Runnable {
    private final long timestamp;
    private final int eventType;

    public EventReportTask(long timestamp, int eventType) {
        this.timestamp = timestamp;
        this.eventType = eventType;
    }

    @Override
    public void run() {
        // Negative timestamps are dropped silently. Zero and above produce an event whose name and
        // property keys come from decoded constants.
        if (timestamp >= 0) {
            JSONObject param = new JSONObject();
            try {
                param.put(StringDecoder.decode(""),
                        timestamp);
                param.put(StringDecoder.decode(""), eventType);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                SensorsTracker.getInstance().track(StringDecoder.decode(""), param);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
