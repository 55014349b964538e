/*
 * Shared listener for the stop screen's exit button that keeps no state. It finishes every
 * activity in the app through ActivityUtils, then reports the click to Sensors Data analytics.
 */
package com.xm.ark.deviceActivate.operation;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ExitClickListener implements View.OnClickListener {
    public static final ExitClickListener INSTANCE = new ExitClickListener();

    private ExitClickListener() {

    }
    @Override
    public final void onClick(View view) {
        int i = AppStopOperationActivity.DEFAULT_FLAG;
        ActivityUtils.finishAllActivities();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
