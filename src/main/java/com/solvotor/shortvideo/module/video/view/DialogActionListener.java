/*
 * Withdraw-success callback that dismisses the dialog held by a VideoLotteryV4View.
 */
package com.solvotor.shortvideo.module.video.view;

import androidx.annotation.NonNull;

import com.solvotor.shortvideo.module.main.bean.AnswerWithdrawSuccessBean;
import com.solvotor.shortvideo.module.main.other.PopupDialog;

/**
 * 提现成功后关闭任务列表弹窗
 */
class DialogActionListener implements PopupDialog.WithdrawSuccessListener {

    final VideoLotteryV4View view;

    DialogActionListener(VideoLotteryV4View view) {
        this.view = view;
    }

    @Override
    public void onWithdrawSuccess(@NonNull AnswerWithdrawSuccessBean successBean) {
        // The field is null when no dialog is held, so dismiss runs only on a live reference.
        if (view.dialog != null) {
            view.dialog.dismiss();
        }
    }
}
