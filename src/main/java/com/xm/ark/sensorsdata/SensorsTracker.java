/*
 * Eagerly created singleton that forwards SDK events to the host app's SensorsTracker and drops
 * them while inactive.
 */
package com.xm.ark.sensorsdata;

import org.json.JSONObject;

/**
 * SDK 内部的神策打点: 转交应用的 SensorsTracker, 隐私未同意(不活跃)时不打点
 */
public class SensorsTracker {

    private static final SensorsTracker INSTANCE = new SensorsTracker();

    /**
     * The field is volatile so that a change from onActiveChanged on one thread is seen by track
     * on others; it starts as true.
     */
    private volatile boolean active = true;

    public static SensorsTracker getInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        if (!active) {
            return;
        }
        try {
            com.obraren.tool.statistics.SensorsTracker.track2(eventName, properties);
        } catch (Exception e) {
            // Failures in the host tracker are printed and swallowed, so tracking cannot crash the
            // caller.
            e.printStackTrace();
        }
    }

    public void onActiveChanged(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
