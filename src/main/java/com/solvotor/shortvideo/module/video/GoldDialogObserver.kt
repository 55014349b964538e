/*
 * Observer that calls showGoldDialog on every change, whatever the value, including null.
 */
package com.solvotor.shortvideo.module.video

import androidx.lifecycle.Observer

/** 收到金币奖励事件时弹出金币奖励弹窗 */
class GoldDialogObserver(private val fragment: VideoSecondFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        VideoSecondFragment.showGoldDialog(fragment)
    }
}
