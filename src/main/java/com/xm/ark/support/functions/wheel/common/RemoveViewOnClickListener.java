/*
 * Click handler that removes the clicked view from the parent passed in, then reports the click to
 * the Sensors Data auto-track helper.
 */
package com.xm.ark.support.functions.wheel.common;

import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class RemoveViewOnClickListener implements View.OnClickListener {
    public final ViewGroup parentView;

    public RemoveViewOnClickListener(ViewGroup rootView) {
        this.parentView = rootView;
    }

    @Override
    public final void onClick(View view) {
        // The view is removed first, so the tracker receives a view that is already detached.
        this.parentView.removeView(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
