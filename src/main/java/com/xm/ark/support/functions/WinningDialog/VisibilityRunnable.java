/*
 * Runnable that shows or hides the dialog's ad layout: a flag of 0 gives View.GONE and any other
 * value View.VISIBLE, so an isShowAd of 1 shows the layout.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.view.View;

class VisibilityRunnable implements Runnable {
    final GeneralWinningDialog dialog;
    final int visibilityFlag;

    VisibilityRunnable(GeneralWinningDialog dialog, int visibilityFlag) {
        this.dialog = dialog;
        this.visibilityFlag = visibilityFlag;
    }
    @Override
    public void run() {
        dialog.adLayout.setVisibility(visibilityFlag == 0 ? View.GONE : View.VISIBLE);
    }
}
