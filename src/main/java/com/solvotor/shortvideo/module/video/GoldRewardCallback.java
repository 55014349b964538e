/*
 * Handles the outcome of a progress dialog. On a result, it sends a request carrying the ad
 * platform info as a parameter. On success, it shows the packet dialog with the received gold
 * ingots and the ingot total. On close, it only tells the view model that the dialog closed.
 */
package com.solvotor.shortvideo.module.video;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.data.AdPlatformInfoBean;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.main.other.ProgressDialogHost;
import com.solvotor.shortvideo.module.video.bean.GoldReceiveBean;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

import unnamed.DensityUtils;
import unnamed.RequestBuilder;

/**
 * 金币奖励回调
 */
class GoldRewardCallback implements ProgressDialogHost.ResultCallback {
    
    final VideoSecondFragment fragment;
    
    GoldRewardCallback(VideoSecondFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(@Nullable AdPlatformInfoBean adInfo) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        DensityUtils.toParam(adInfo);
        // adInfo is @Nullable and is passed to toParam without a null check.
        RequestBuilder request = NetworkClient.newRequest(
                NetworkClient.buildUrl(StringDecoder.decode(""))
        );
        request.addParam(StringDecoder.decode(""),
                DensityUtils.toParam(adInfo));
        request.execute(new IResponse<GoldReceiveBean>() {
            @Override
            public void onSuccess(GoldReceiveBean data) {
                VideoSecondFragment.showPacketDialog(fragment,
                        data.getReceiveGoldIngot(),
                        data.getGoldIngot());
            }
            
            // On failure nothing is shown and no fragment state changes.
            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }
        });
    }
    
    @Override
    public void onClose() {
        // Closing without a result sends no request.
        fragment.viewModel.onDialogClosed();
    }
}
