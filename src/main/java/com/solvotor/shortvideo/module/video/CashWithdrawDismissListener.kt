/*
 * Dismiss listener that clears the fragment's gainCoinDialog field, so the fragment no longer
 * points at the closed dialog.
 */
package com.solvotor.shortvideo.module.video

import android.content.DialogInterface

/** 提现提交弹窗关闭后清掉引用 */
class CashWithdrawDismissListener(private val fragment: VideoSecondFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.gainCoinDialog = null
    }
}
