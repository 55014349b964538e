/*
 * Static View helpers that show, hide or detach a view, each doing nothing for null.
 */
package com.xm.ark.adcore.utils.common;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View 显示/隐藏/移除的工具
 */
public class ViewUtils {

    public static void show(View view) {
        // setVisibility is called only when the state actually differs.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        // Uses GONE, so the view also gives up its layout space, unlike INVISIBLE.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 从父布局中移除
     */
    public static void removeParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // A view with no parent, or with a parent that is not a ViewGroup, is left untouched.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
