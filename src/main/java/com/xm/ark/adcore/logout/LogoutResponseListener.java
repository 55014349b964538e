/*
 * Handles a successful config response after the user confirms cancelling the logout. It saves a
 * cleared device-activation state with a zero time, closes the hint activity, resets the action
 * flag and reports a true result.
 */
package com.xm.ark.adcore.logout;

import com.android.volley.Response;
import com.xm.ark.deviceActivate.operation.DeviceActivateManager;

import org.json.JSONObject;

class LogoutResponseListener implements Response.Listener {

    private final LogoutHintActivity activity;

    LogoutResponseListener(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject  jsonObject = (JSONObject)response;
        DeviceActivateManager.getInstance().saveState(false, false, 0L);
        // The activity is finished before handleResult(true) is called, so the result is reported
        // after the hint screen has been told to close.
        activity.finish();
        DeviceActivateManager.getInstance().setActionDone(false);
        DeviceActivateManager.getInstance().handleResult(true);
    }
}
