/*
 * Handles the exit button on the logged-out panel with the same steps as the pending panel's exit.
 * It resets the device-activation action flag, reports a false result, closes all activities and
 * logs the click to analytics.
 */
package com.xm.ark.adcore.logout;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.deviceActivate.operation.DeviceActivateManager;

public final class LoggedOutExitClickListener implements View.OnClickListener {

    public final LogoutHintActivity activity;

    @Override
    public final void onClick(View view) {
        DeviceActivateManager.getInstance().setActionDone(false);
        // This listener reports false, whereas LogoutResponseListener reports true only after the
        // cancel request succeeds.
        DeviceActivateManager.getInstance().handleResult(false);
        ActivityUtils.finishAllActivities();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public LoggedOutExitClickListener(LogoutHintActivity activity) {
        this.activity = activity;
    }
}
