/*
 * Observer that forwards Int values to VideoSecondFragment.onBackPressedResult for its fragment.
 */
package com.solvotor.shortvideo.module.video

import androidx.lifecycle.Observer

/** 收到返回键事件（带序号）后按序号处理 */
class BackPressObserver(private val fragment: VideoSecondFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Null or non-Int values are dropped without any call.
        val index = value as? Int ?: return
        VideoSecondFragment.onBackPressedResult(fragment, index)
    }
}
