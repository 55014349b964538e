/*
 * Receives the remote config flag and stores it in EcpmVideoActivity's static fields. A true
 * payload turns the banner page off, and false turns it on and starts loading the banner.
 */
package com.solvotor.shortvideo.module.ecpm;

import com.obraren.tool.network.response.IResponse;

class EcpmConfigResponse implements IResponse {
    final EcpmVideoActivity activity;

    EcpmConfigResponse(EcpmVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        Boolean helpRewards = (Boolean) data;
        EcpmVideoActivity.configLoaded = true;
        EcpmVideoActivity.adEnabled = !helpRewards;
        if (EcpmVideoActivity.adEnabled) {
            activity.loadBannerAd();
        }
    }

    @Override
    public void onFailure(String code, String msg) {
    }
}
