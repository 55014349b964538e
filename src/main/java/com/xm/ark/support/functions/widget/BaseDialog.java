/*
 * DialogFragment base whose onStart makes the window background transparent once
 * setCornerBkgEnable has been called, so the layout's own rounded background is what shows.
 */
package com.xm.ark.support.functions.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * 弹窗基类：可去掉系统窗口背景，由布局自带的圆角背景显示
 */
public class BaseDialog extends DialogFragment {

    private boolean cornerBkgEnable;

    /**
     * Takes effect at the next onStart, and nothing turns it back off.
     */
    public void setCornerBkgEnable() {
        cornerBkgEnable = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog and getWindow can both be null, so each is checked before the background is
        // replaced.
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null && cornerBkgEnable) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
