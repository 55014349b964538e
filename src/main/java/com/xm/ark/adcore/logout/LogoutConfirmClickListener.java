/*
 * Runs when the user confirms on the cancel-confirm panel. It first marks privacy as inactive,
 * then asks AdRequestManager for the config, passing listeners that are tied to the hint activity.
 * On success, LogoutResponseListener clears the saved state and closes the activity. On failure,
 * LogoutErrorListener only shows a toast, so the confirm panel stays up and the user can tap
 * again.
 */
package com.xm.ark.adcore.logout;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.ad.controller.AdRequestManager;
import com.xm.ark.deviceActivate.PrivacyManager;

public final class LogoutConfirmClickListener implements View.OnClickListener {

    public final LogoutHintActivity activity;

    @Override
    public final void onClick(View view) {
        LogoutHintActivity activity = this.activity;
        PrivacyManager.getInstance().setActive(false, false);
        AdRequestManager.getInstance(activity).requestConfig(
                new LogoutResponseListener(activity), new LogoutErrorListener(activity));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public LogoutConfirmClickListener(LogoutHintActivity activity) {
        this.activity = activity;
    }
}
