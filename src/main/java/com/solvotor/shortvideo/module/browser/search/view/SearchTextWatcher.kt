/*
 * Reacts to edits in a LoveSearchView's text field by swapping the icon at iv_icon and showing the
 * clear control, then passing the final text to the view's textListener.
 */
package com.solvotor.shortvideo.module.browser.search.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import com.obrifen.server.ctsdeceit.R
import com.solvotor.shortvideo.R.id
import unnamed.OneArgFunction

class SearchTextWatcher(private val searchView: LoveSearchView) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * For each edit this runs before afterTextChanged, so the wh image set here is replaced by wf
     * right away unless the text is now empty.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        searchView.findViewById<ImageView>(id.iv_icon)
            .setImageResource(R.drawable.wh)
        searchView.isClearVisible = true
    }

    override fun afterTextChanged(s: Editable) {
        searchView.findViewById<ImageView>(id.iv_icon)
            .setImageResource(R.drawable.wf)
        if (s.isEmpty()) {
            searchView.findViewById<ImageView>(id.iv_icon)
                .setImageResource(R.drawable.wh)
        }
        // The listener is read fresh on every edit and may be null, in which case nothing is
        // passed on; empty text is still passed as an empty string.
        val textListener: OneArgFunction<String, Unit>? = searchView.textListener
        textListener?.invoke(s.toString())
    }

}
