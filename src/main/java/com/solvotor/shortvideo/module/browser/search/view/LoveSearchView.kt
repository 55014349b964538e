/*
 * SearchView subclass whose setSearchListeners sets the search and text callbacks and adds a
 * SearchTextWatcher for this view. Each call adds another watcher, because addTextChangedListener
 * appends rather than replaces.
 */
package com.solvotor.shortvideo.module.browser.search.view

import android.content.Context
import android.util.AttributeSet

/**
 * 搜索框（简版样式）：输入时由 SearchTextWatcher 切换右侧图标，有字时可一键清空
 */
class LoveSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SearchView(context, attrs) {

    /** 右侧按钮当前是否为“清空” */
    var isClearVisible = false

    fun setSearchListeners(onSearch: (String) -> Unit, onTextChanged: (String) -> Unit) {
        setSearchListener(onSearch)
        textListener = onTextChanged
        editText.addTextChangedListener(SearchTextWatcher(this))
    }
}
