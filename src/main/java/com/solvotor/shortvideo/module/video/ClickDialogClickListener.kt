/*
 * Click handler that dismisses goldDialog if one is set, then calls showSignDialog with a
 * StringDecoder string.
 */
package com.solvotor.shortvideo.module.video

import android.view.View
import com.solvotor.shortvideo.StringDecoder

/** 金元宝弹窗的按钮：关掉弹窗，弹出奖励详情 */
class ClickDialogClickListener(private val fragment: VideoSecondFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.goldDialog?.dismiss()
        VideoSecondFragment.showSignDialog(fragment, StringDecoder.decode(""))
    }
}
