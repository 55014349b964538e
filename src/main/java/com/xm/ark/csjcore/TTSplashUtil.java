/*
 * Static helpers for the splash click-eye feature: a platform version gate, and detaching a view
 * from its parent so it can be added elsewhere.
 */
package com.xm.ark.csjcore;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 穿山甲开屏点睛工具
 */
public class TTSplashUtil {

    /**
     * 点睛需要 Android 5.0 及以上
     */
    public static boolean isSupportSplashClickEye() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Only a ViewGroup parent can remove a child, so a null or other kind of parent leaves the
        // view where it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
