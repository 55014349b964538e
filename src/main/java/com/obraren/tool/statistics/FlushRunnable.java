/*
 * A shared, stateless Runnable that asks the SensorsDataAPI singleton to flush its queued events
 * each time it runs.
 */
package com.obraren.tool.statistics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class FlushRunnable implements Runnable {
    public static final FlushRunnable INSTANCE = new FlushRunnable();

    @Override
    public final void run() {
        SensorsDataAPI.sharedInstance().flush();
    }

    private FlushRunnable() {
    }
}
