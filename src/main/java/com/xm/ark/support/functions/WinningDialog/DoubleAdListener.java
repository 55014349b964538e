/*
 * Drives the reward-doubling flow of GeneralWinningDialog from the ad requested when
 * isShowDoubleBtn is 1. A load reveals the double button, and showing the ad starts a request for
 * a follow-up ad. When the reward finishes, the button is hidden and one of three sources is asked
 * to double the reward. Closing the ad shows the follow-up ad if one was created. The sources are
 * tried in order: a third-party JSON string on the bean, then the saved
 * IGeneralDialogDoubleRequest, then the wheel controller.
 */
package com.xm.ark.support.functions.WinningDialog;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.support.functions.WinningDialog.controller.WinningDialogController;
import com.xm.ark.support.functions.wheel.controller.WheelController;
import com.solvotor.shortvideo.StringDecoder;

class DoubleAdListener extends AdEventListener {
    final GeneralWinningDialog outerDialog;

    DoubleAdListener(GeneralWinningDialog outerDialog) {
        this.outerDialog = outerDialog;
    }

    @Override
    public void onAdFailed(String s) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void onAdLoaded() {
        // doubleAdLoaded is set only when a bean exists; onClick checks it before showing this ad.
        if (outerDialog.dialogBean != null) {
            outerDialog.doubleAdLoaded = true;
            // Visibility follows the bean's flag rather than forcing the button on.
            GeneralWinningDialog.updateDoubleButton(outerDialog,outerDialog.dialogBean.getIsShowDoubleBtn());
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    @Override
    public void onRewardFinish() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Passing 0 hides both the button and the multiplier tag, so the same reward cannot be
        // doubled twice from this dialog.
        GeneralWinningDialog.updateDoubleButton(outerDialog,0);
        // Shows the BaseActivity dialog, which DoubleRequestListener or the WheelEvent and
        // ThirdPartyDataEvent handlers later hide.
        outerDialog.showDialog();
        if (outerDialog.dialogBean.getRequestDoubleJsonString() != null) {
            WinningDialogController.getIns(outerDialog.hostContext).thirdPartyDouble(outerDialog.dialogBean.getRequestDoubleJsonString());
        } else if (outerDialog.doubleRequest != null) {
            GeneralWinningDialog.requestDouble(outerDialog);
        } else {
            WheelController.getIns(outerDialog.hostContext).requestWheelCoinDouble(outerDialog.dialogBean.getCoinDetailId(), outerDialog.dialogBean.getBusinessType(),
                    outerDialog.dialogBean.getCoinDetailType());
        }
    }

    @Override
    public void onVideoFinish() {

    }

    @Override
    public void onAdClicked() {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void onAdClosed() {
        // afterDoubleAdWorker is set only by showAfterDoubleAd, and only when the bean names a
        // position.
        if (outerDialog.afterDoubleAdWorker != null) {
            outerDialog.afterDoubleAdWorker.showAdAsync(outerDialog);
        }
    }

    @Override
    public void onAdShowFailed() {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void onAdShowed() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Requests the follow-up ad while this ad is on screen, so onAdClosed can show it
        // afterwards.
        GeneralWinningDialog.showAfterDoubleAd(outerDialog);
    }
}
