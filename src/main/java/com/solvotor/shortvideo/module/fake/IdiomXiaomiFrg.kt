/*
 * Shows a vertical list of answer configs and pages in more of them as the user scrolls to the
 * bottom. Each response from the view model is appended to the adapter, so the list grows page by
 * page. The scroll listener and the observer share the view model's page counter and its
 * no-more-data flag. The observer uses `adapter?.`, so any data that arrives before initView
 * creates the adapter is dropped.
 */
package com.solvotor.shortvideo.module.fake

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solvotor.shortvideo.StringDecryptor
import com.solvotor.shortvideo.databinding.FragmentIdiomXiaomiBinding
import com.solvotor.shortvideo.module.fake.adapter.IdiomXiaomiAdapter
import com.solvotor.shortvideo.module.fake.adapter.SpaceItemDecoration
import com.obraren.tool.base.fragment.AbstractFragment

/**
 * 描述: 成语清单
 */
class IdiomXiaomiFrg : AbstractFragment<FragmentIdiomXiaomiBinding>() {
    /**
     * Holds the page counter and the no-more-data flag that the scroll listener reads.
     */
    private var viewModel: AnswerViewModel? = null
    private var adapter: IdiomXiaomiAdapter? = null

    override fun initData() {
        viewModel = obtainViewModel(this, AnswerViewModel::class.java)
        viewModel?.loadData()
        // A null response or a null config list leaves the list and the flag unchanged.
        viewModel?.getAnswerLiveData()?.observe(this) { response ->
            val fakes = response?.fakeAnswerConfigs
            fakes?.let {
                // An empty page ends paging, so later bottom scrolls stop requesting more;
                // addConfigs still runs with the empty list.
                if (fakes.size == 0) {
                    viewModel?.setNoMoreData(true)
                }
                adapter?.addConfigs(it)
            }

        }
    }

    override fun initView() {
        adapter = IdiomXiaomiAdapter()
        binding.recyclerView.addItemDecoration(SpaceItemDecoration())
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checking only when scrolling settles means a single fling asks for at most one
                // page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This is also false when the list is shorter than the screen, so a short
                    // first page counts as being at the bottom.
                    if (!binding.recyclerView.canScrollVertically(1)) {
                        // 滑动到底部
                        if (viewModel != null) {
                            if (viewModel?.isNoMoreData()!!) {
                                StringDecryptor.decrypt("")
                                StringDecryptor.decrypt("")
                            } else {
                                // The page is advanced before loadData runs, so page 1 becomes 2
                                // and only then is the next load requested.
                                viewModel?.page = viewModel?.page!! + 1
                                viewModel?.loadData()
                            }
                        }
                    } else {
                        // 滑动到顶部
                        if (!binding.recyclerView.canScrollVertically(-1)) {
                        }
                    }
                }
            }
        })

    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentIdiomXiaomiBinding {
        return FragmentIdiomXiaomiBinding.inflate(inflater, container, false)
    }
}
