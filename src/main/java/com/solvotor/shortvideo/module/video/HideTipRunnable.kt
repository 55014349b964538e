/*
 * Runnable that clears isTipVisible and hides both the tip layout and its arrow; running it again
 * changes nothing more.
 */
package com.solvotor.shortvideo.module.video

import android.view.View

/** 到时收起答题提示 */
class HideTipRunnable(private val fragment: VideoSecondFragment) : Runnable {
    override fun run() {
        fragment.isTipVisible = false
        fragment.videoBinding.tipLayout.visibility = View.GONE
        fragment.videoBinding.tipArrow.visibility = View.GONE
    }
}
