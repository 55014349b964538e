/*
 * Receiver for named events that carry JSON details, with an explicit flush.
 */
package unnamed;

import org.json.JSONObject;

public interface EventSink {

    void trackEvent(String eventName, JSONObject eventInfo);

    void flush();
}
