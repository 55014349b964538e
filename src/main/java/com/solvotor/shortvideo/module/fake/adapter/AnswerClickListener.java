/*
 * Shared, stateless click listener that shows a bottom toast only while the network reports a
 * connection; the single INSTANCE lets every answer view reuse it.
 */
package com.solvotor.shortvideo.module.fake.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.video.dialog.ToastHelper;
import com.obraren.tool.utils.NetworkStatus;

public final class AnswerClickListener implements View.OnClickListener {
    public static final AnswerClickListener INSTANCE = new AnswerClickListener();

    private AnswerClickListener() {
    }

    @Override
    public final void onClick(View view) {
        if (NetworkStatus.isConnected()) {
            ToastHelper.showBottomToast(StringDecoder.decode(""));
        }
        // Runs after the connectivity check, so the click is tracked whether or not the device is
        // online.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
