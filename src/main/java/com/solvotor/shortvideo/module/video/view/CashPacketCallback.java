/*
 * Bridges the ad result from CashPacketV3Dialog to the gold reward request. When an ad result
 * arrives, it requests gold with the ad id taken from the ad info and, on success, asks the
 * lottery view to show its dialog with the received and total gold-ingot values.
 */
package com.solvotor.shortvideo.module.video.view;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.data.AdPlatformInfoBean;
import com.solvotor.shortvideo.module.main.other.CashPacketV3Dialog;
import com.solvotor.shortvideo.module.video.bean.GoldReceiveBean;
import com.solvotor.shortvideo.module.video.model.RewardApiKt;
import com.obraren.tool.network.response.IResponse;

import unnamed.DensityUtils;

class CashPacketCallback implements CashPacketV3Dialog.AdCallback {

    /**
     * A strong reference, so the view stays reachable while the request is pending.
     */
    final VideoLotteryV3View lotteryView;

    CashPacketCallback(VideoLotteryV3View view) {
        this.lotteryView = view;
    }

    @Override
    public void onAdResult(@Nullable AdPlatformInfoBean adInfo) {
        // adInfo may be null and is passed to DensityUtils.adIdOf as it is.
        RewardApiKt.receiveGold(0, DensityUtils.adIdOf(adInfo), new IResponse<GoldReceiveBean>() {
            @Override
            public void onSuccess(GoldReceiveBean data) {
                CashPacketCallback.this.lotteryView.showLotteryDialog(data.getReceiveGoldIngot(), data.getGoldIngot());
            }

            // Failures are ignored, so the user sees no dialog and no message.
            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }


}
