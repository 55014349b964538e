/*
 * Builds a modal loading dialog whose custom view is a FrameLayout holding one progress spinner
 * centred at its natural size.
 */
package com.xm.ark.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 弹窗工具
 */
public class DialogUtils {

    /**
     * 加载中弹窗: 居中的圆形进度条, 点外部不关闭
     */
    public static AlertDialog createProcessDialog(Context context) {
        FrameLayout container = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        container.addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        AlertDialog dialog = new AlertDialog.Builder(context).setView(container).create();
        // The dialog is created but not shown, so the caller calls show() and dismiss(); only
        // outside touches are disabled, so the Back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
