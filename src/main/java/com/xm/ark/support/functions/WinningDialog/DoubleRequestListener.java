/*
 * Receives the result of the saved double request started by GeneralWinningDialog.requestDouble.
 * On success it hides the dialog opened by showDialog and writes the returned amount into the
 * ticker, unless the activity is already destroyed. On failure it only hides that dialog.
 */
package com.xm.ark.support.functions.WinningDialog;

import com.xm.ark.base.common.ad.IDoubleListener;

class DoubleRequestListener implements IDoubleListener {
    final GeneralWinningDialog outerDialog;

    DoubleRequestListener(GeneralWinningDialog generalWinningDialog) {
        outerDialog = generalWinningDialog;
    }

    @Override
    public void onSuccess(int num) {
        if (outerDialog.isDestory()) {
            return;
        }
        outerDialog.hideDialog();
        if (outerDialog.tickerView != null) {
            outerDialog.tickerView.setText(String.valueOf(num));
        }
    }

    @Override
    public void onFail(String msg) {
        outerDialog.hideDialog();
    }
}
