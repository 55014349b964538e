/*
 * Click handler that closes the WidgetGuideDialog it was built with, then reports the click to the
 * Sensors Data auto-track helper.
 */
package com.xm.ark.support.functions.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DismissClickListener implements View.OnClickListener {
    public final WidgetGuideDialog dialog;
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    public DismissClickListener(WidgetGuideDialog dialog) {
        this.dialog = dialog;
    }

}
