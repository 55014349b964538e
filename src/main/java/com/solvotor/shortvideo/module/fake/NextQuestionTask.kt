/*
 * Advances the idiom quiz while a stored counter is below 100. It bumps stored counters and either
 * moves the pager one item forward or, at the last item, asks the view model for the next paged
 * answers. It then refreshes the adapter.
 */
package com.solvotor.shortvideo.module.fake

import com.tools.base.utils.MmkvStore
import com.solvotor.shortvideo.StringDecoder

class NextQuestionTask(private val flag: Int, private val position: Int, private val fragment: IdiomFrg) : Runnable {
    override fun run() {
        val count = MmkvStore.getInt(StringDecoder.decode(""), 0)
        // At 100 or more, only the adapter refresh runs.
        if (count < 100) {
            // Flag 1 also increments the count under another decoded key.
            if (flag == 1) {
                MmkvStore.putInteger(StringDecoder.decode(""), MmkvStore.getInt(StringDecoder.decode(""), 0) + 1)
            }
            MmkvStore.putInteger(
                StringDecoder.decode(""),
                count + 1
            )
            // With 10 configs, position 9 loads page plus one and position 4 moves the pager
            // forward. The !! throws on a null adapter or configs.
            if (position >= fragment.adapter?.configs?.size!! - 1) {
                fragment.viewModel?.page = fragment.viewModel?.page!! + 1
                fragment.viewModel?.loadPagedAnswers()
            } else {
                fragment.viewBinding.viewPager.setCurrentItem(fragment.viewBinding.viewPager.currentItem + 1, false)
            }
        }
        fragment.adapter?.notifyDataSetChanged()
    }
}
