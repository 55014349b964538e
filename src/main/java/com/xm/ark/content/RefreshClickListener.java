package com.xm.ark.content;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RefreshClickListener implements View.OnClickListener {

    public final ContentActivity activity;

    public RefreshClickListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ContentActivity.reloadContent(activity);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
