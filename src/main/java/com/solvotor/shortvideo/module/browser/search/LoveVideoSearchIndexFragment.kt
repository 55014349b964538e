/*
 * Runs a search start screen that shows the user's keyword history and a ranked hot-search list,
 * and turns a submitted, tapped or remembered keyword into a UrlLoadEvent posted on the default
 * EventBus. History and the current keyword live in a SearchViewModel scoped to the host activity.
 * The history flow is: the search view submits, addHistory is called, the history LiveData emits,
 * and updateHistory refreshes the adapter. The root view is inflated once and reused.
 * onViewCreated therefore guards all its setup with firstView, so it runs once per fragment
 * instance.
 */
package com.solvotor.shortvideo.module.browser.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xm.ark.content.ContentSdk
import com.xm.ark.content.base.info.InfoData
import com.xm.ark.content.base.info.InfoListener
import com.xm.ark.content.base.info.InfoLoader
import com.xm.ark.content.base.info.InfoNativeListener
import com.xm.ark.content.base.info.InfoParams
import com.solvotor.shortvideo.R
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.module.browser.base.BaseFragment
import com.solvotor.shortvideo.module.browser.search.adapter.SearchHotAdapter
import com.solvotor.shortvideo.module.browser.search.bean.HotSearchItem
import com.solvotor.shortvideo.module.browser.search.bean.SearchHistoryItem
import com.solvotor.shortvideo.module.browser.search.model.SearchViewModel
import com.solvotor.shortvideo.module.browser.search.view.LoveSearchView
import com.obraren.tool.utils.ThreadUtils2
import org.greenrobot.eventbus.EventBus
import unnamed.ConfirmDialog
import unnamed.DensityUtils
import unnamed.UrlLoadEvent

class LoveVideoSearchIndexFragment : BaseFragment() {
    /**
     * Uses the activity's ViewModelStore and factory, so fragments in the same activity that ask
     * for SearchViewModel this way get the same instance.
     */
    private val viewModelLazy = createViewModelLazy(SearchViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory })

    private fun getViewModel(): SearchViewModel {
        return viewModelLazy.value
    }
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
    /**
     * Bundle key used in onCreate to read the hint text from the fragment arguments.
     */
    private val hintKey = StringDecoder.decode("")
    /**
     * This exact list instance is given to historyAdapter, so it must be changed in place and
     * never reassigned, or the adapter would keep drawing the old list.
     */
    private var historyList: MutableList<SearchHistoryItem> = ArrayList()
    private var historyAdapter: BaseQuickAdapter<SearchHistoryItem, BaseViewHolder>? = null
    private var hotAdapter: SearchHotAdapter? = null
    /**
     * Filled only by the hot-search callback, which appends ranked items.
     */
    private var hotList: MutableList<HotSearchItem> = ArrayList()
    private var searchHint: String? = null

    /**
     * Posting waits until queued work on the EditText, such as layout, has run, so the keyboard
     * request targets a view that is already attached.
     */
    private fun showSearchKeyboard() {
        findViewById<EditText>(R.id.et_search)
                .post {
                    //弹出软键盘
                    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(findViewById(R.id.et_search), InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
    }

    /**
     * @Description 更新历史记录
     **/
    private fun updateHistory(historyList: List<SearchHistoryItem>) {
        // Clear plus addAll keeps the list instance shared with historyAdapter.
        this.historyList.clear()
        this.historyList.addAll(historyList)
        historyAdapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the platform move transition for shared elements that enter this fragment.
        sharedElementEnterTransition = TransitionInflater.from(context)
                .inflateTransition(android.R.transition.move)
        arguments?.let {
            searchHint = it.getString(hintKey)
        }
    }

    /**
     * Valid only after onCreateView has set rootView; an earlier call fails on the non-null
     * assertion.
     */
    private fun <T : View> findViewById(@IdRes layoutId: Int): T {
        return rootView!!.findViewById(layoutId)
    }

    private var rootView: View? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeping the first inflated view means a recreated view comes back with its adapters and
        // listeners already in place.
        if (rootView == null) {
            rootView = inflater.inflate(com.obrifen.server.ctsdeceit.R.layout.dj, container, false)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shared keyword to empty each time the view is torn down.
        getViewModel().setKeyword("")
    }

    /**
     * Matches the keyboard to visibility when the fragment is hidden or shown rather than removed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            DensityUtils.hideKeyboard(context, view?.findViewById(R.id.et_search))
        } else {
            showSearchKeyboard()
        }
    }

    /**
     * Set to false on the first onViewCreated, so later calls with the reused rootView do not add
     * listeners, adapters or content requests a second time.
     */
    private var firstView = true
    override fun onResume() {
        super.onResume()
        StringDecoder.decode("")
        StringDecoder.decode("")
        showSearchKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (firstView){
            firstView = false
            searchHint?.apply {
                findViewById<EditText>(R.id.et_search).hint = this

            }
            historyAdapter = object : BaseQuickAdapter<SearchHistoryItem, BaseViewHolder>(com.obrifen.server.ctsdeceit.R.layout.ex, historyList) {
                override fun convert(holder: BaseViewHolder, item: SearchHistoryItem) {
                    holder.setText(iwangzha.com.novel.R.id.tv_title, item.keyword)
                }
            }
            // The position indexes historyList directly, which works because it is the adapter's
            // own data list.
            historyAdapter?.setOnItemClickListener { adapter, view, position ->
                val keyword = historyList[position].keyword

                UrlLoadEvent("${StringDecoder.decode("")}${keyword}",true)
                        .run(EventBus.getDefault()::post)
            }
            // History keywords scroll horizontally.
            findViewById<RecyclerView>(R.id.rv_history).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.rv_history).adapter = historyAdapter
            // Asks the content SDK for up to 10 items per page. The first string passed to
            // onLoaded picks the content for loadData, with a decoded fallback when that list is
            // null.
            ContentSdk.api().load(activity, InfoParams
                    .newBuilder(StringDecoder.decode(""))
                    .pageSize(10)
                    .listener(object : InfoListener {
                        override fun onLoaded(loader: InfoLoader, strings: List<String>?) {
                            loader.loadData(strings?.get(0) ?: StringDecoder.decode(""), object : InfoNativeListener {
                                override fun onLoadedContent(s: String?, infoList: List<InfoData>?) {
                                    // A null result ends here. An empty one skips the block below,
                                    // so the hot list, its title and its divider keep whatever
                                    // visibility the layout gives them.
                                    val data = infoList ?: return


                                    if (data.isNotEmpty()) {
                                        // Ranks start at 1. For example, three results become
                                        // items ranked 1, 2 and 3, each with its hotCount
                                        // converted to Int.
                                        data.forEachIndexed { index, infoData ->
                                            hotList.add(HotSearchItem(index + 1, infoData.hotTitle, infoData
                                                    .hotCount.toInt()))
                                        }
                                        findViewById<RecyclerView>(R.id.rv_hot).layoutManager= LinearLayoutManager(context, LinearLayoutManager
                                                .VERTICAL, false)

                                        hotAdapter = SearchHotAdapter(hotList)
                                        findViewById<RecyclerView>(R.id.rv_hot).adapter = hotAdapter
                                        findViewById<RecyclerView>(R.id.rv_hot).visibility = View.VISIBLE
                                        findViewById<TextView>(R.id.tv_hot).visibility = View.VISIBLE
                                        findViewById<View>(R.id.line_hot).visibility = View.VISIBLE
                                        hotAdapter?.setOnItemClickListener(object : SearchHotAdapter.OnHotItemClickListener {
                                            override fun onItemClick(position: Int, item: HotSearchItem) {
                                                val keyword = item.title
                                                "${StringDecoder.decode("")}${keyword}".run {
                                                    UrlLoadEvent(this,true)
                                                }
                                                        .run(EventBus.getDefault()::post)
                                            }
                                        })

                                    }
                                }

                                // Content errors are ignored and the hot section is left
                                // unchanged.
                                override fun onLoadedContentError(s: String?) {
                                }


                            })

                        }

                        // Load errors are ignored in the same way.
                        override fun onLoadedError(s: String?) {

                        }

                    })
                    .build())

            // The history is cleared only after the dialog is confirmed. clearHistory runs off the
            // main thread, and the emptied list comes back through the history observer.
            findViewById<ImageView>(R.id.iv_delete_history).setOnClickListener {
                ConfirmDialog(it.context) {
                    getViewModel().run {
                        ThreadUtils2.runOffMainThread { clearHistory() }
                    }
                }.show()

            }

            // The first callback handles a submitted keyword. The second passes each keyword it
            // receives to setKeyword in the shared view model.
            findViewById<LoveSearchView>(R.id.search_view).setSearchListeners({
                StringDecoder.decode("")
                "${StringDecoder.decode("")}$it"
                // An empty keyword only shows a toast: no history entry is saved and no event is
                // posted.
                if (it.isNotEmpty()) {
                    // Each entry is stamped with the current wall-clock time in milliseconds.
                    getViewModel().addHistory(SearchHistoryItem(it, System.currentTimeMillis()))

                    UrlLoadEvent("${StringDecoder.decode("")}$it", true)
                            .run(EventBus.getDefault()::post)

                } else {
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()

                }

            }, {
                StringDecoder.decode("")
                "${StringDecoder.decode("")}$it"
                getViewModel().setKeyword(it)

            })
            // The owner is the fragment rather than its view lifecycle. This matches the one-time
            // setup, so the observer is registered once and stays until the fragment is destroyed.
            getViewModel().getHistoryLiveData().observe(this, {
                updateHistory(it)

            })


        }
    }
}
