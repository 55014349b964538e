/*
 * Callback whose onDismiss closes the fragment's circleDialog and reloads home data through the
 * fragment's view model.
 */
package com.solvotor.shortvideo.module.video

import com.solvotor.shortvideo.module.main.other.CircleDialogHost

/** 提现圆环弹窗处理完后关闭它并刷新首页余额 */
class CircleDialogClickListener(private val fragment: VideoSecondFragment) : CircleDialogHost.ActionCallback {
    override fun onDismiss() {
        // The safe call is a no-op when circleDialog is already null, and the reload still runs.
        fragment.circleDialog?.dismiss()
        fragment.viewModel.loadHomeData()
    }
}
