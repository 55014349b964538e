/*
 * Base dialog that removes the title bar and makes the window background transparent, leaving the
 * content to subclasses.
 */
package com.solvotor.shortvideo.module.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

/**
 * 弹窗基类：无标题、透明背景，内容由子类 setContentView
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before content is added, so subclasses call
        // super.onCreate before setContentView, as RewardDetailDialog does.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // getWindow can return null, so the background is replaced only when a window exists.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
