/*
 * Keeps the search history in SharedPreferences as a JSON array and mirrors it in historyLiveData.
 * The history is read once when the model is built. addHistory and clearHistory each write the new
 * list to storage and then post it, and both lock on the model instance. setKeyword posts the
 * typed keyword to a private LiveData.
 */
package com.solvotor.shortvideo.module.browser.search.model

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solvotor.shortvideo.module.browser.search.bean.SearchHistoryItem
import org.json.JSONArray
import org.json.JSONObject

/**
 * 搜索页数据：输入中的关键词，以及存在本地的搜索历史（新的在前，同词去重）
 */
class SearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The JVM name keeps this property's getter from clashing with the explicit
     * getHistoryLiveData() below.
     */
    @get:JvmName("historyLiveData")
    val historyLiveData = MutableLiveData<List<SearchHistoryItem>>(loadHistory())

    private val keywordLiveData = MutableLiveData<String>()

    fun getHistoryLiveData(): MutableLiveData<List<SearchHistoryItem>> = historyLiveData

    fun setKeyword(keyword: String) {
        keywordLiveData.postValue(keyword)
    }

    fun addHistory(item: SearchHistoryItem) {
        synchronized(this) {
            val list = ArrayList<SearchHistoryItem>()
            list.add(item)
            // The new item goes first, followed by older entries with a different keyword; for
            // example, [b, a, c] plus a new a gives [a, b, c].
            historyLiveData.value.orEmpty().filterTo(list) { it.keyword != item.keyword }
            // Entries are trimmed from the end down to MAX_HISTORY, so when ten entries are
            // stored, adding a new keyword drops the last one.
            while (list.size > MAX_HISTORY) {
                list.removeAt(list.size - 1)
            }
            saveHistory(list)
            historyLiveData.postValue(list)
        }
    }

    fun clearHistory() {
        synchronized(this) {
            saveHistory(emptyList())
            historyLiveData.postValue(emptyList())
        }
    }

    private fun prefs() = getApplication<Application>()
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun loadHistory(): List<SearchHistoryItem> {
        // A missing stored value and unreadable JSON both give an empty list; a missing field
        // becomes an empty keyword or a time of 0 through optString and optLong.
        val json = prefs().getString(KEY_HISTORY, null) ?: return emptyList()
        return try {
            val array = JSONArray(json)
            (0 until array.length()).map {
                val item = array.getJSONObject(it)
                SearchHistoryItem(item.optString(KEY_WORD), item.optLong(KEY_TIME))
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun saveHistory(list: List<SearchHistoryItem>) {
        val array = JSONArray()
        list.forEach {
            array.put(JSONObject().put(KEY_WORD, it.keyword).put(KEY_TIME, it.time))
        }
        // apply() writes to disk in the background, so observers can receive the posted list
        // before the write finishes.
        prefs().edit().putString(KEY_HISTORY, array.toString()).apply()
    }

    companion object {
        private const val MAX_HISTORY = 10
        private const val PREFS_NAME = "search_history"
        private const val KEY_HISTORY = "history"
        private const val KEY_WORD = "keyword"
        private const val KEY_TIME = "time"

        /**
         * Static form for Java callers.
         */
        @JvmStatic
        fun clearHistory(model: SearchViewModel) {
            model.clearHistory()
        }
    }
}
