/*
 * Finds the field with id et_search, which SearchView gives its EditText, focuses it and asks the
 * input method to show the keyboard. If the fragment has no view or the field is missing, it does
 * nothing.
 */
package com.solvotor.shortvideo.module.browser.search

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.solvotor.shortvideo.R

/** 搜索页显示时，让输入框取得焦点并弹出软键盘 */
internal class FocusSearchInputRunnable(private val fragment: SearchIndexFragment) : Runnable {
    override fun run() {
        val input = fragment.view?.findViewById<EditText>(R.id.et_search) ?: return
        input.requestFocus()
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }
}
