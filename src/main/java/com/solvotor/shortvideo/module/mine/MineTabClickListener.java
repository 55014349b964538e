package com.solvotor.shortvideo.module.mine;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class MineTabClickListener implements View.OnClickListener {
    public static final MineTabClickListener INSTANCE = new MineTabClickListener();

    private MineTabClickListener() {
    }

    @Override
    public final void onClick(View view) {
        // Reads the fragment's static flag; the value itself is not used.
        int i = MineFragment.DEFAULT_FLAG;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
