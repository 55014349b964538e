/*
 * Text-input dialog for a debug item. It is built lazily on the first show and reused, and it
 * passes the entered text to the listener when OK is pressed.
 */
package com.xm.ark.debugtools.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * 调试项“编辑”弹窗：输入新值，确认后回调
 */
public class EditDialog {

    private final Context context;
    private final String title;
    private OnEditListener onEditListener;
    private AlertDialog dialog;
    private EditText editText;

    public EditDialog(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public void show() {
        if (dialog == null) {
            // The same EditText lives as long as the dialog, so text typed earlier is still there
            // when the dialog is shown again.
            editText = new EditText(context);
            dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(editText)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        if (onEditListener != null) {
                            // The text is read when OK is pressed; an empty field gives an empty
                            // string.
                            onEditListener.onConfirm(editText.getText().toString());
                        }
                    })
                    .create();
        }
        dialog.show();
    }

    public interface OnEditListener {
        void onConfirm(String s);
    }
}
