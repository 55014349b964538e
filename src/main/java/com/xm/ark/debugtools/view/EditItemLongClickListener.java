/*
 * Forwards every long click to EditItemView.onContentLongClick and returns false, so Android
 * treats the event as not consumed.
 */
package com.xm.ark.debugtools.view;

import android.view.View;

public final class EditItemLongClickListener
        implements View.OnLongClickListener {

    public final EditItemView editItemView;

    public EditItemLongClickListener(EditItemView editItemView) {
        this.editItemView = editItemView;
    }

    @Override
    public final boolean onLongClick(View view) {
        editItemView.onContentLongClick(view);
        return false;
    }
}
