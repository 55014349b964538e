/*
 * Adjusts the status bar of activity and dialog windows and supplies its height in pixels for
 * spacer views. The height is looked up once and cached in a static field shared by all callers.
 * The methods that change the bar clear the translucent-status flag, lay content out behind the
 * bar and then set its color and icon tint.
 */
package com.xm.ark.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.Field;

public class StatusBarUtil {
    /**
     * Cached pixel height; any positive value makes later calls skip every lookup, even when they
     * pass different Resources.
     */
    private static int statusBarHeight = 0;

    /**
     * 将状态栏图标和文字变为黑色（Android 6.0以上有效）
     *
     * @param activity Activity
     */
    public static void enableLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    public static int getStatusBarHeight(Resources res) {
        // A null Resources returns the 36 dp default without caching it.
        if (null == res) {
            return PxUtils.dip2px(36f);
        }
        if (statusBarHeight <= 0) {
            try {
                // First source: a dimension id read by reflection from a public field of a
                // dynamically loaded class.
                Class<?> rClass = Class.forName(StringDecoder.decode(""));
                Object dimenInstance = rClass.newInstance();
                Field field = rClass.getField(StringDecoder.decode(""));
                int heightResId = Integer.parseInt(field.get(dimenInstance).toString());
                statusBarHeight = res.getDimensionPixelSize(heightResId);
            } catch (Exception e) {
                // Any reflection or resource failure is only logged, so the next source is tried.
                e.printStackTrace();
            }
        }
        if (statusBarHeight <= 0) {
            int resourceId = res.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            // A missing identifier yields -1, which sends control on to the 36 dp default.
            statusBarHeight = resourceId > 0 ? res.getDimensionPixelSize(resourceId) : -1;
        }
        if (statusBarHeight <= 0) {
            // The default is cached too, e.g. 108 px at density 3, and is then returned for every
            // later call.
            statusBarHeight = PxUtils.dip2px(36f);
        }
        return statusBarHeight;
    }

    public static int getStatusBarHeightFit(Resources res) {
        return getStatusBarHeight(res);
    }

    /**
     * Turns the view into a status-bar-sized spacer; a view without layout params is left as it
     * is.
     */
    public static void setFadeStatusBarHeight(Context context, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int statusBarHeight = getStatusBarHeight(context.getResources());
        if (lp != null) {
            lp.height = statusBarHeight;
            view.setLayoutParams(lp);
        }
    }

    public static void setStatusBar(@NonNull Activity activity, boolean isBlack, int lightColor, int darkcolor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Dark icons need API 23, so below it the darker color is used instead to keep light icons
        // readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(lightColor);
            if (isBlack) {
                enableLightStatusBar(activity);
            }
        } else {
            window.setStatusBarColor(darkcolor);
        }
    }

    public static void setTranslate(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

    }

    /**
     * Sets the translucent-status flag that setStatusBar and setTranslate clear.
     */
    public static void translateDialog(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    // isWhite：true：透明状态栏：白色字体or图标
    // isWhite：false：透明状态栏：黑色字体or图标（Android 6.0以下使用半透明黑色状态栏）
    public static void setTranslate(Activity activity, boolean isWhite) {
        if (activity == null)
            return;
        boolean isBlack = !isWhite;
        // With isWhite false, API 23 and above get a transparent bar with dark icons, and older
        // versions get black at alpha 0x33.
        StatusBarUtil.setStatusBar(activity, isBlack, Color.TRANSPARENT, isBlack ? 0x33000000 : Color.TRANSPARENT);

    }
}
