/*
 * Click listener that closes the owning activity and then reports the click to the Sensors Data
 * tracking helper.
 */
package com.solvotor.shortvideo.module.browser;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class LoveVideoFastAddAct$2 implements View.OnClickListener {
    final LoveVideoFastAddAct activity;

    LoveVideoFastAddAct$2(LoveVideoFastAddAct activity) {
        this.activity = activity;
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
