/*
 * Base dialog that scales and fades its content in when shown, and out before it closes.
 * Subclasses supply a layout and an init hook; onCreate sets the layout, clears the window
 * background, then calls init. dismiss only starts the exit animation, and the real dismissal runs
 * in dismissNoAnimation when the animation ends, with mDismissing blocking repeat calls meanwhile.
 */
package com.xm.ark.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 带缩放动画的弹窗: 显示时放大淡入, 关闭时缩小淡出
 */
public abstract class AnimationDialog extends Dialog {

    /**
     * Length in milliseconds of both the enter and the exit animation.
     */
    private static final long DURATION = 200;

    /**
     * True from the start of the exit animation until the dialog is actually dismissed.
     */
    private boolean mDismissing;

    public AnimationDialog(Context context) {
        // Falls back to the top activity when no context is given.
        super(context != null ? context : ActivityUtils.getTopActivity());
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResource());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // init runs after the content view exists, so subclasses can look up their views there.
        init();
    }

    @Override
    public void show() {
        super.show();
        // Cleared here so a dialog shown again after an interrupted exit can still be dismissed.
        mDismissing = false;
        View content = findViewById(android.R.id.content);
        if (content != null) {
            content.setScaleX(0.8f);
            content.setScaleY(0.8f);
            content.setAlpha(0f);
            content.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(DURATION).start();
        }
    }

    @Override
    public void dismiss() {
        View content = findViewById(android.R.id.content);
        // Without a content view or while not showing there is nothing to animate, so the dialog
        // closes at once.
        if (content == null || !isShowing()) {
            dismissNoAnimation();
            return;
        }
        // A second dismiss during the exit animation is ignored instead of restarting it.
        if (mDismissing) {
            return;
        }
        mDismissing = true;
        content.animate().scaleX(0.8f).scaleY(0.8f).alpha(0f).setDuration(DURATION)
                .withEndAction(this::dismissNoAnimation).start();
    }

    /**
     * 直接关闭, 不播动画
     */
    public void dismissNoAnimation() {
        mDismissing = false;
        super.dismiss();
    }
}
