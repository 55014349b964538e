/*
 * Runs a quiz of answer configs in a horizontal ViewPager2 that the user cannot swipe. initData
 * picks which page of recent answers to load from a count kept in MmkvStore. The observer then
 * appends the loaded configs to the adapter and jumps into the last 20-item block. Each answer
 * change from the adapter schedules a DelayedPageUpdate. initView must create the adapter before
 * results arrive, because the observer dereferences its configs with !!.
 */
package com.solvotor.shortvideo.module.fake

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.tools.base.utils.MmkvStore
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.databinding.FragmentCommonsenseBinding
import com.solvotor.shortvideo.module.fake.adapter.FakeAnswerAdapter
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.utils.ThreadUtils2

class CommonSenseFrg : AbstractFragment<FragmentCommonsenseBinding>() {
    internal var viewModel: AnswerViewModel? = null
    internal var adapter: FakeAnswerAdapter? = null

    override fun initData() {
        viewModel = obtainViewModel(this, AnswerViewModel::class.java)
            ?.apply {
                recentAnswers?.observe(this@CommonSenseFrg, Observer bean@{ bean ->
                    bean ?: return@bean

                    // 没有题库的情况下，直接返回
                    if (bean.fakeAnswerConfigs.size == 0) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                        return@bean
                    }

                    // The stored count is folded into 0..19: below 20 it is kept, 100 or more
                    // gives 19, otherwise yn % 20, so 47 gives 7. It is added to the start of the
                    // last full 20-item block: 45 configs give 45 / 20 - 1 = 1, so position 20.
                    // Fewer than 20 configs give 0. The pager then lands on item 27.
                    val yn = MmkvStore.getInt(StringDecoder.decode(""), 0)

                    // 答题数量
                    val answeredCount = if (yn < 20) yn else if (yn >= 100) 19 else yn % 20

                    // 同步添加数据
                    adapter?.addConfigs(bean.fakeAnswerConfigs)

                    // 最后一页的起始位置
                    val position: Int =
                        ((adapter?.configs?.size!! / 20 - 1).takeIf { it >= 0 }
                            ?.let { adapter?.configs?.size!! / 20 - 1 } ?: 0) * 20

                    // 定位到最后一页的起始位置，再加上答题数量
                    binding.viewPager.setCurrentItem(
                        position + answeredCount,
                        false
                    )
                })
            }

        // 根据答题数量，决定加载第几页
        val answeredCount = MmkvStore.getInt(StringDecoder.decode(""), 0)
        // Below 20 loads page 1. A quotient of 4 or less gets +1, and a larger one is used as is.
        // So 47 gives page 3, 100 gives page 5 and 130 gives page 6.
        if (answeredCount < 20) {
            viewModel?.page = 1
        } else {
            (answeredCount / 20).let {
                if (it <= 4) {
                    viewModel?.page = it + 1
                } else {
                    viewModel?.page = it
                }
            }
        }
        viewModel?.loadRecentAnswers()
    }

    override fun initView() {
        adapter = FakeAnswerAdapter()
        binding.viewPager.adapter = adapter

        adapter?.answerListener =
            object : FakeAnswerAdapter.AnswerListener {
                override fun onAnswerChanged(index: Int, select: Int) {
                    // The DelayedPageUpdate runs 2000 ms later on the main thread, while the
                    // redraw below happens at once.
                    ThreadUtils2.runOnMainDelayed(
                        DelayedPageUpdate(select, index, this@CommonSenseFrg),
                        2000
                    )
                    adapter?.notifyDataSetChanged()
                }
            }

        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With swiping off, pages change only through setCurrentItem calls.
        binding.viewPager.isUserInputEnabled = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommonsenseBinding? = FragmentCommonsenseBinding.inflate(inflater, container, false)
}
