/*
 * Sends each problem recorded in SensorsTracker.pendingEvents as its own analytics event through
 * SensorsTracker.track2. INSTANCE is the only instance, because the constructor is private.
 */
package com.obraren.tool.statistics;

import com.solvotor.shortvideo.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventDumpTask implements Runnable {
    public static final EventDumpTask INSTANCE = new EventDumpTask();

    @Override
    public final void run() {
        try {
            // One object is reused for every entry, so each pass overwrites the same two fields
            // before the event is tracked.
            JSONObject json = new JSONObject();
            for (SensorsTracker.PendingEvent event : SensorsTracker.pendingEvents) {
                json.put(StringFog.decrypt(""), event.getName());
                json.put(StringFog.decrypt(""), event.getMessage());
                SensorsTracker.track2(StringFog.decrypt(""), json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private EventDumpTask() {
    }
}
