package com.obraren.tool.statistics;

import com.solvotor.shortvideo.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventDumpTask implements Runnable {
    public static final EventDumpTask INSTANCE = new EventDumpTask();

    @Override
    public final void run() {
        try {
            JSONObject obj = new JSONObject();
            for (SensorsTracker.PendingEvent o : SensorsTracker.pendingEvents) {
                obj.put(StringFog.decrypt(""), o.getName());
                obj.put(StringFog.decrypt(""), o.getMessage());
                SensorsTracker.track2(StringFog.decrypt(""), obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private EventDumpTask() {
    }
}
