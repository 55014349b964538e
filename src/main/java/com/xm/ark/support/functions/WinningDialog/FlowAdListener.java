/*
 * Handles the feed ad that GeneralWinningDialog requests into its banner container when isShowAd
 * is 1. A load shows the ad and animates its background. A failed load, a failed show or a close
 * hides the ad layout through setAdLayoutVisibility. A click is reported as an analytics event.
 */
package com.xm.ark.support.functions.WinningDialog;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.solvotor.shortvideo.StringDecoder;

class FlowAdListener extends AdEventListener {
    final GeneralWinningDialog outerDialog;

    FlowAdListener(GeneralWinningDialog outerDialog) {
        this.outerDialog = outerDialog;
    }

    @Override
    public void onAdFailed(String s) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // A value of 0 maps to View.GONE in VisibilityRunnable, which collapses the empty ad area.
        GeneralWinningDialog.setAdLayoutVisibility(outerDialog,0);

    }

    @Override
    public void onAdLoaded() {
        if (outerDialog.flowAdWorker != null) {
            // Shows the ad into the xmSceneAdContainer given as banner container in onCreate, then
            // fades in the ad background.
            outerDialog.flowAdWorker.showAdAsync(outerDialog);
            outerDialog.openFlowAdAnimation();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onAdClicked() {
        // Reported through reportEvent, which adds the reward, coin source and source title to the
        // tracked extras.
        outerDialog.reportEvent(StringDecoder.decode(""));
        StringDecoder.decode("");
        StringDecoder.decode("");

    }

    @Override
    public void onAdClosed() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        GeneralWinningDialog.setAdLayoutVisibility(outerDialog,0);
    }

    @Override
    public void onAdShowFailed() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        GeneralWinningDialog.setAdLayoutVisibility(outerDialog,0);
    }

    @Override
    public void onAdShowed() {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void onStimulateSuccess() {
    }
}
