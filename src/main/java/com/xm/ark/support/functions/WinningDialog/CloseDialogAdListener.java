/*
 * Reacts to the close-dialog ad that GeneralWinningDialog requests when its bean names a
 * close-dialog position, and writes the result back into the dialog's package-visible fields. A
 * successful load marks the ad as ready and recomputes whether the more button should lead to it.
 * A close or a failed show finishes the dialog activity.
 */
package com.xm.ark.support.functions.WinningDialog;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.solvotor.shortvideo.StringDecoder;

class CloseDialogAdListener extends AdEventListener {
    final GeneralWinningDialog outerDialog;

    CloseDialogAdListener(GeneralWinningDialog outerDialog) {
        this.outerDialog = outerDialog;
    }

    @Override
    public void onAdFailed(String s) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void onAdLoaded() {
        // Set before simulateClickOpen is computed, so onClick's jump-type 3 branch sees both
        // flags together; calculateOpenSimulateClick may also relabel the more button.
        outerDialog.closeAdLoaded = true;
        outerDialog.simulateClickOpen = outerDialog.calculateOpenSimulateClick();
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
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Finishing here is what ends the dialog once the close ad is dismissed, because the
        // onClick and showCloseAdEvent paths that show this ad do not finish the activity
        // themselves.
        outerDialog.finish();
    }

    @Override
    public void onAdShowFailed() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Finishing on a failed show still lets the user leave when the close ad cannot appear.
        outerDialog.finish();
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
