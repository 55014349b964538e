/*
 * Handles the close button of NewUserStayActivity by logging an event, finishing the activity and
 * then reporting the click to the Sensors Data auto-track helper. Unlike the confirm path, it
 * changes no setting.
 */
package com.solvotor.shortvideo.module.main.other;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Objects;

import unnamed.EventTracker;

public final class NewUserStayCloseListener implements View.OnClickListener {
    public final NewUserStayActivity activity;

    public NewUserStayCloseListener(NewUserStayActivity newUserStayActivity) {
        this.activity = newUserStayActivity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        EventTracker.trackEvent(StringDecoder.decode(""));
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
