/*
 * A shared Runnable that asks the SensorsDataAPI singleton to upload queued events; SensorsTracker
 * schedules it one second after a matching event.
 */
package com.obraren.tool.statistics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class FlushTask implements Runnable {
    public static final FlushTask INSTANCE = new FlushTask();

    @Override
    public final void run() {
        SensorsDataAPI.sharedInstance().flush();
    }

    private FlushTask() {
    }
}
