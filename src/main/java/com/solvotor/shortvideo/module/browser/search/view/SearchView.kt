/*
 * Horizontal search bar built in code from an EditText and a trailing icon. The IME search action
 * or a hardware Enter press passes the trimmed text to the search listener, and tapping the icon
 * empties the field. Subclasses reach the field and the icon through the protected properties and
 * set the search callback with setSearchListener.
 */
package com.solvotor.shortvideo.module.browser.search.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.solvotor.shortvideo.R

/**
 * 搜索框：输入变化时回调当前文字，点键盘“搜索”时回调要搜的词，右侧按钮清空输入
 */
open class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    protected val editText: EditText = EditText(context).apply {
        id = R.id.et_search
        isSingleLine = true
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }

    protected val iconView: ImageView = ImageView(context).apply { id = R.id.iv_icon }

    private var searchListener: ((String) -> Unit)? = null

    var textListener: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(editText)
        addView(iconView)
        // Both the IME search action and an Enter key-down start a search; for example, "  cats "
        // is passed as "cats". Returning true consumes the event, and the Enter key-up returns
        // false.
        editText.setOnEditorActionListener { v, actionId, event ->
            val enter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER &&
                event.action == KeyEvent.ACTION_DOWN
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                searchListener?.invoke(v.text.toString().trim())
                true
            } else {
                false
            }
        }
        // Setting empty text also runs any attached TextWatcher, so textListener receives an empty
        // string.
        iconView.setOnClickListener { editText.setText("") }
    }

    /** 搜索框（旧样式）：输入变化直接回调 */
    fun setListeners(onSearch: (String) -> Unit, onTextChanged: (String) -> Unit) {
        searchListener = onSearch
        textListener = onTextChanged
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // textListener is read on every change, so assigning a new one later replaces the
            // callback without adding another watcher.
            override fun afterTextChanged(s: Editable) {
                textListener?.invoke(s.toString())
            }
        })
    }

    protected fun setSearchListener(onSearch: (String) -> Unit) {
        searchListener = onSearch
    }
}
