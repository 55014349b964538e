/*
 * Records in EcpmAdActivity's static flags that the config has loaded and whether ads are enabled
 * (the inverse of the Boolean result). It triggers onConfigReady on the activity only when ads are
 * enabled.
 */
package com.quavafen.web.handle.ecpm;

import com.obraren.tool.network.response.IResponse;

class EcpmConfigResponse implements IResponse {
    final EcpmAdActivity activity;

    EcpmConfigResponse(EcpmAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The result must be a non-null Boolean for the cast and unboxing; a failure callback
        // leaves both flags unchanged.
        Boolean noAds = (Boolean) o;
        EcpmAdActivity.configLoaded = true;
        EcpmAdActivity.configEnabled = !noAds;
        if (EcpmAdActivity.configEnabled) {
            activity.onConfigReady();
        }
    }

    @Override
    public void onFailure(String message, String errorMsg) {
    }
}
