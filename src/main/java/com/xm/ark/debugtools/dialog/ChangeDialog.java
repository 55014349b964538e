/*
 * Single-choice dialog for a debug item. The options are copied at construction, the AlertDialog
 * is built lazily on the first show and reused afterwards, and the chosen ExpandItem goes to the
 * listener.
 */
package com.xm.ark.debugtools.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试项“切换”弹窗：列出可选值，选中后回调
 */
public class ChangeDialog {

    private final Context context;
    private final String title;
    private final List<ExpandItem> items = new ArrayList<>();
    private OnChangeListener onChangeListener;
    private AlertDialog dialog;

    public ChangeDialog(Context context, String title, List<? extends ExpandItem> items) {
        this.context = context;
        this.title = title;
        if (items != null) {
            // Because the list is copied, later changes to the caller's list are not seen; a null
            // list gives an empty dialog.
            this.items.addAll(items);
        }
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public void show() {
        if (dialog == null) {
            // Titles are read only on the first show, so a later change to an item's title does
            // not appear.
            CharSequence[] names = new CharSequence[items.size()];
            for (int i = 0; i < items.size(); i++) {
                names[i] = items.get(i).showTitle();
            }
            dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setItems(names, (d, which) -> {
                        // The listener field is read at click time, so a listener set after the
                        // first show still receives choices; which indexes names and items in the
                        // same order.
                        if (onChangeListener != null) {
                            onChangeListener.onChange(items.get(which));
                        }
                    })
                    .create();
        }
        dialog.show();
    }

    public interface OnChangeListener {
        void onChange(ExpandItem expandItem);
    }
}
