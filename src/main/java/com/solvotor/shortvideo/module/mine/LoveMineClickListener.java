package com.solvotor.shortvideo.module.mine;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class LoveMineClickListener implements View.OnClickListener {
    public static final LoveMineClickListener INSTANCE = new LoveMineClickListener();

 private LoveMineClickListener() {

    }

    @Override
    public final void onClick(View view) {
        // Reads the fragment's static flag; the value itself is not used.
        int i = LoveMineFragment.DEFAULT_FLAG;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
