package com.solvotor.shortvideo.module.browser.search

import com.solvotor.shortvideo.module.browser.search.model.SearchViewModel
import com.obraren.tool.utils.ThreadUtils2

/** Clears the search history of the fragment's view model on a background thread. */
internal class ClearHistoryTask(private val fragment: SearchIndexFragment) : () -> Unit {
    override fun invoke() {
        val model = fragment.searchViewModel
        ThreadUtils2.runOnThreadPool { SearchViewModel.clearHistory(model) }
    }
}
