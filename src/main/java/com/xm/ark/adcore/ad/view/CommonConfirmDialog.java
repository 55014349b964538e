/*
 * Builder-style wrapper around an AlertDialog. The setters only store the title, content, button
 * texts and listener. show builds a new dialog from whatever is set at that moment, so setters
 * called later affect only the next show. isShowing and dismiss act on the dialog built last.
 */
package com.xm.ark.adcore.ad.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 通用确认弹窗：标题、内容、取消/确认按钮
 */
public class CommonConfirmDialog {

    private final Context context;
    /**
     * Null until the first show. Each show replaces it, so an earlier dialog still on screen can
     * no longer be reached by dismiss.
     */
    private AlertDialog dialog;
    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private ConfirmListener confirmListener;

    public CommonConfirmDialog(Context context) {
        this.context = context;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancelText, (d, which) -> {
                    // The listener is read when a button is clicked, so a listener set after show
                    // still gets the click. With none set, the button just closes the dialog.
                    if (confirmListener != null) {
                        confirmListener.onCancel();
                    }
                })
                .setPositiveButton(confirmText, (d, which) -> {
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                })
                .create();
        // The context must be able to show windows, as an Activity can.
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        // Does nothing if the dialog was never shown or is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
