/*
 * Shows the search screen: it takes a starting keyword from the fragment arguments as the input
 * hint, lists past searches in a horizontal list, and asks ContentSdk for a page of content that
 * SearchContentListener handles. Submitting a non-empty query records it in the activity-scoped
 * SearchViewModel and posts a UrlLoadEvent on EventBus, while each text change is passed to the
 * model as the current keyword. The inflated view is cached and reused, so one-time setup in
 * onViewCreated is guarded by firstLoad. When the view is destroyed, the model's keyword is reset
 * to empty.
 */
package com.solvotor.shortvideo.module.browser.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xm.ark.content.ContentSdk
import com.xm.ark.content.base.info.InfoParams
import com.solvotor.shortvideo.R
import com.solvotor.shortvideo.StringDecryptor
import com.solvotor.shortvideo.module.browser.base.BaseFragment
import com.solvotor.shortvideo.module.browser.search.adapter.SearchHotAdapter
import com.solvotor.shortvideo.module.browser.search.bean.SearchHistoryItem
import com.solvotor.shortvideo.module.browser.search.bean.SearchHotItem
import com.solvotor.shortvideo.module.browser.search.model.SearchViewModel
import com.solvotor.shortvideo.module.browser.search.view.SearchView
import org.greenrobot.eventbus.EventBus
import unnamed.DensityUtils
import unnamed.UrlLoadEvent

class SearchIndexFragment : BaseFragment() {

    private val ARG_KEYWORD = StringDecryptor.decrypt("")
    /**
     * Scoped to the host activity, so this model outlives the fragment's view and is shared with
     * anything else that asks the same activity for it.
     */
    internal val searchViewModel: SearchViewModel by activityViewModels()
    /**
     * Backing list handed to suggestAdapter; the history observer clears and refills it in place
     * so the adapter's reference stays valid.
     */
    private var historyItems: MutableList<SearchHistoryItem> = java.util.ArrayList()
    internal var hotItems: MutableList<SearchHotItem> = java.util.ArrayList()
    private var suggestAdapter: BaseQuickAdapter<SearchHistoryItem, BaseViewHolder>? = null
    private var initialKeyword: String? = null
    private var rootView: View? = null
    /**
     * Set false on the first onViewCreated so listeners, the adapter and the observer are attached
     * only once to the reused view.
     */
    private var firstLoad = true
    internal var hotAdapter: SearchHotAdapter? = null


    private fun focusSearchInput() {
        // Posting defers the focus request until the input's queued work has run; view!! throws if
        // no view exists yet.
        view!!.findViewById<View>(R.id.et_search).post(FocusSearchInputRunnable(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = TransitionInflater.from(context)
        val transition = inflater.inflateTransition(android.R.transition.move)
        setSharedElementEnterTransition(transition)
        // With no arguments, initialKeyword stays null and the hint is left unchanged.
        arguments?.let {
            initialKeyword = it.getString(ARG_KEYWORD)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates once and returns the same view on every later call, which keeps its widgets and
        // state across view recreation.
        if (rootView == null) {
            rootView = inflater.inflate(com.obrifen.server.ctsdeceit.R.layout.du, container, false)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared keyword so the activity-scoped model does not keep the last typed text
        // after this view is gone.
        searchViewModel.setKeyword("")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding dismisses the keyboard from the input; showing again re-requests focus on it.
        if (hidden) {
            DensityUtils.hideKeyboard(context, view?.findViewById<View>(R.id.et_search))
        } else {
            focusSearchInput()
        }
    }

    override fun onResume() {
        super.onResume()
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        focusSearchInput()
    }

    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (firstLoad) {
            firstLoad = false
            initialKeyword?.let {
                requireView().findViewById<EditText>(R.id.et_search).hint = initialKeyword
            }
            suggestAdapter = object : BaseQuickAdapter<SearchHistoryItem, BaseViewHolder>(com.obrifen.server.ctsdeceit.R.layout.ez, historyItems) {
                override fun convert(helper: BaseViewHolder, item: SearchHistoryItem) {
                    helper.setText(iwangzha.com.novel.R.id.tv_title, item.keyword)
                }
            }
            suggestAdapter?.setOnItemClickListener { a, v, p ->
                val keyword = StringDecryptor.decrypt("") + historyItems[p].keyword
                EventBus.getDefault().post(UrlLoadEvent(keyword, true))
            }
            requireView().findViewById<RecyclerView>(R.id.rv_history).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.rv_history).adapter = suggestAdapter
            // Requests a page of 10 items; results go to SearchContentListener, which holds this
            // fragment.
            ContentSdk.api().load(activity, InfoParams.newBuilder(StringDecryptor.decrypt("")).pageSize(10).listener(SearchContentListener(this)).build())
            requireView().findViewById<ImageView>(R.id.iv_delete_history).setOnClickListener(
                ClearHistoryClickListener(this)
            )
            requireView().findViewById<SearchView>(R.id.search_view).setListeners({ s: String ->
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("") + s
                // An empty query only shows a toast; a non-empty one is saved with the current
                // time in milliseconds before the load event is posted.
                if (s.isNotEmpty()) {
                    searchViewModel.addHistory(SearchHistoryItem(s, System.currentTimeMillis()))
                    val keyword = StringDecryptor.decrypt("") + s
                    EventBus.getDefault().post(UrlLoadEvent(keyword, true))
                } else {
                    Toast.makeText(context, StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            }, { s: String ->
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("") + s
                // Unlike the first callback, this one forwards every string, including an empty
                // one, with no check.
                searchViewModel.setKeyword(s)
            })
            // Each emission replaces the whole list and refreshes the entire adapter rather than
            // individual rows.
            searchViewModel.historyLiveData.observe(this) { historyItems ->
                this.historyItems.clear()
                this.historyItems.addAll(historyItems)
                suggestAdapter?.notifyDataSetChanged()
            }
        }
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
