/*
 * Sets VideoLotteryV3View.cashTipDialog to null when the dialog is dismissed, so the view keeps no
 * closed dialog.
 */
package com.solvotor.shortvideo.module.video.view

import android.content.DialogInterface

/** 提现提示弹窗关闭后清掉引用，下次可再弹 */
class CashTipDismissListener(private val view: VideoLotteryV3View) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        view.cashTipDialog = null
    }
}
