/*
 * Observer that passes Int values on to VideoSecondFragment.handleAnswerResult for its fragment.
 */
package com.solvotor.shortvideo.module.video

import androidx.lifecycle.Observer

/** 收到答题结果（1 答对，其他答错）后结算 */
class AnswerResultObserver(private val fragment: VideoSecondFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Null or non-Int values return early, so no result is settled.
        val correct = value as? Int ?: return
        VideoSecondFragment.handleAnswerResult(fragment, correct)
    }
}
