/*
 * Observer that calls showCoinGuide on every change, ignoring the value.
 */
package com.solvotor.shortvideo.module.video

import androidx.lifecycle.Observer

/** 收到引导事件时显示金币引导 */
class GuideObserver(private val fragment: VideoSecondFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        VideoSecondFragment.showCoinGuide(fragment)
    }
}
