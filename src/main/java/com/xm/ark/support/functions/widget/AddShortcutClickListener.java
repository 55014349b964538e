/*
 * Click handler for the add button of WidgetGuideDialog. It records an analytics event with
 * StatisticsAgent using the dialog's context, then asks AppWidgetUtils to add the app widget
 * shortcuts using the clicked view's context. Finally it dismisses the dialog and reports the
 * click to the Sensors Data auto-track helper.
 */
package com.xm.ark.support.functions.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

public final class AddShortcutClickListener implements View.OnClickListener {
    public final WidgetGuideDialog dialog;
    @Override
    public final void onClick(View view) {
        WidgetGuideDialog dialog = this.dialog;
        StatisticsAgent.getInstance(dialog.getContext()).trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        AppWidgetUtils.addAppWidgetShortCuts(view.getContext());
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public AddShortcutClickListener(WidgetGuideDialog dialog) {
        this.dialog = dialog;
    }


}
