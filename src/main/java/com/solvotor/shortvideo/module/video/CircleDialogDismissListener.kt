/*
 * Dismiss listener that nulls the fragment's circleDialog, so code checking that field sees no
 * open dialog.
 */
package com.solvotor.shortvideo.module.video

import android.content.DialogInterface

/** 提现圆环弹窗关闭后清掉引用 */
class CircleDialogDismissListener(private val fragment: VideoSecondFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.circleDialog = null
    }
}
