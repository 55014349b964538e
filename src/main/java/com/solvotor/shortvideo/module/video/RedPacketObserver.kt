/*
 * Observer that calls showRedPacketDialog on every change, ignoring the value.
 */
package com.solvotor.shortvideo.module.video

import androidx.lifecycle.Observer

/** 收到开红包事件时弹出开红包弹窗 */
class RedPacketObserver(private val fragment: VideoSecondFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        VideoSecondFragment.showRedPacketDialog(fragment)
    }
}
