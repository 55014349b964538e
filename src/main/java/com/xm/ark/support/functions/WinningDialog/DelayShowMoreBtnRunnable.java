package com.xm.ark.support.functions.WinningDialog;

import com.xm.ark.R;
import com.xm.ark.adcore.utils.common.ViewUtils;

/**
 * 延迟显示“更多”按钮
 */
public final class DelayShowMoreBtnRunnable implements Runnable {
    public final GeneralWinningDialog2 dialog;

    public DelayShowMoreBtnRunnable(GeneralWinningDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (dialog.isDestory()) {
            return;
        }
        ViewUtils.show(dialog.findViewById(R.id.sceneAdSd_more_btn));
    }
}
