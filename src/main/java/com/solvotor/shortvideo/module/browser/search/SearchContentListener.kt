package com.solvotor.shortvideo.module.browser.search

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xm.ark.content.base.info.InfoData
import com.xm.ark.content.base.info.InfoListener
import com.xm.ark.content.base.info.InfoLoader
import com.xm.ark.content.base.info.InfoNativeListener
import com.solvotor.shortvideo.R
import com.solvotor.shortvideo.StringDecryptor
import com.solvotor.shortvideo.module.browser.search.adapter.SearchHotAdapter
import com.solvotor.shortvideo.module.browser.search.bean.HotSearchItem
import org.greenrobot.eventbus.EventBus
import unnamed.UrlLoadEvent

/** 搜索页热搜：内容 SDK 给出频道后拉取热搜词，填进热搜列表 */
internal class SearchContentListener(private val fragment: SearchIndexFragment) : InfoListener {

    override fun onLoaded(loader: InfoLoader, strings: List<String>?) {
        loader.loadData(strings?.firstOrNull() ?: StringDecryptor.decrypt(""), object : InfoNativeListener {
            override fun onLoadedContent(s: String?, infoList: List<InfoData>?) {
                val data = infoList ?: return
                if (data.isEmpty() || !fragment.isAdded) {
                    return
                }
                fragment.hotItems.clear()
                data.forEachIndexed { index, info ->
                    fragment.hotItems.add(HotSearchItem(index + 1, info.hotTitle, info.hotCount.toInt()))
                }
                val adapter = fragment.hotAdapter ?: SearchHotAdapter(fragment.hotItems).also {
                    fragment.hotAdapter = it
                }
                val root = fragment.requireView()
                val rvHot = root.findViewById<RecyclerView>(R.id.rv_hot)
                rvHot.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)
                rvHot.adapter = adapter
                rvHot.visibility = View.VISIBLE
                root.findViewById<View>(R.id.tv_hot).visibility = View.VISIBLE
                root.findViewById<View>(R.id.line_hot).visibility = View.VISIBLE
                adapter.setOnItemClickListener(object : SearchHotAdapter.OnHotItemClickListener {
                    override fun onItemClick(position: Int, item: HotSearchItem) {
                        EventBus.getDefault().post(UrlLoadEvent(StringDecryptor.decrypt("") + item.title, true))
                    }
                })
                adapter.notifyDataSetChanged()
            }

            override fun onLoadedContentError(s: String?) {
            }
        })
    }

    override fun onLoadedError(s: String?) {
    }
}
