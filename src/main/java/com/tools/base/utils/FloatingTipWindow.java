/*
 * Lazily created singleton that shows at most one floating tip, added straight to the top
 * activity's window. Each show call first dismisses the current tip, inflates a new view, and adds
 * it with its own layout parameters. It keeps the view only through a weak reference. The tips
 * cannot be touched or focused, so input passes through to the activity underneath.
 */
package com.tools.base.utils;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.tools.base.R;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.utils.ThreadUtils2;

import java.lang.ref.WeakReference;

public class FloatingTipWindow {
    /**
     * Both offsets are 100 dp turned into pixels once, when the class loads; at density 3 that is
     * 300 px.
     */
    private static final int topOffset = SizeUtils.dp2px(100.f);
    private static final int bottomOffset = SizeUtils.dp2px(100.f);
    private static volatile FloatingTipWindow instance;
    /**
     * A weak reference keeps the singleton from holding the view, and through it the activity, in
     * memory.
     */
    private WeakReference<View> viewRef;

    private FloatingTipWindow() {
    }

    /**
     * Returns null when no activity is on top, and callers then skip adding or removing the view.
     */
    private WindowManager getWindowManager() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return null;
        }
        return (WindowManager) topActivity.getSystemService(StringDecoder.decode(""));
    }

    /**
     * Double-checked locking; the field is volatile so other threads see a fully built instance.
     */
    public static FloatingTipWindow getInstance() {
        if (instance == null) {
            synchronized (FloatingTipWindow.class) {
                if (instance == null) {
                    instance = new FloatingTipWindow();
                }
            }
        }
        return instance;
    }

    /**
     * Places the tip at the top-left corner, pushed down by topOffset.
     */
    private WindowManager.LayoutParams topLayoutParams() {
        WindowManager.LayoutParams winParams = new WindowManager.LayoutParams();

        winParams.format = PixelFormat.TRANSPARENT;
        winParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        winParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        winParams.y = topOffset;
        winParams.gravity = Gravity.TOP | Gravity.START;
        winParams.windowAnimations = 0;
        winParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        winParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        return winParams;
    }

    /**
     * Centres the tip horizontally and uses TOP gravity, so y is measured from the top edge.
     */
    private WindowManager.LayoutParams bottomLayoutParams() {
        WindowManager.LayoutParams winParams = new WindowManager.LayoutParams();

        winParams.format = PixelFormat.TRANSPARENT;
        winParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        winParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        winParams.y = bottomOffset;
        winParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        winParams.windowAnimations = 0;
        winParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        winParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        return winParams;
    }

    public void showBottomText(String text) {
        dismiss();
        Activity topActivity = ActivityUtils.getTopActivity();
        // Inflation uses the top activity before the window manager is checked for null, so a top
        // activity must exist at this point.
        View view = LayoutInflater.from(topActivity).inflate(R.layout.layout_tips_bottom_text, null);
        viewRef = new WeakReference<>(view);
        TextView messageTv = viewRef.get().findViewById(R.id.tv_message);
        messageTv.setText(text);
        viewRef.get().setLayoutParams(bottomLayoutParams());

        try {
            WindowManager manager = getWindowManager();
            if (manager == null) {
                // With no window manager, the view stays referenced but never attached, and a
                // later dismiss only clears the reference.
                return;
            }
            manager.addView(viewRef.get(), bottomLayoutParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        if (viewRef == null) {
            return;
        }
        WindowManager manager = getWindowManager();
        // The view is removed only when it is still reachable and attached, so repeated dismiss
        // calls are harmless.
        if (viewRef.get() != null
                && viewRef.get().getParent() != null
                && manager != null) {
            try {
                manager.removeView(viewRef.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clearing the reference makes later get calls return null until the next show.
        viewRef.clear();
        ThreadUtils2.cancelMainCallback(this::dismiss);
    }

    public void showVideoTip(CharSequence msg, @DrawableRes int drawableRes) {
        // A null or empty message returns before dismiss, so any tip already showing stays up.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        dismiss();
        Activity topActivity = ActivityUtils.getTopActivity();
        View view = LayoutInflater.from(topActivity).inflate(R.layout.self_window_video_tip, null);
        viewRef = new WeakReference<>(view);
        TextView messageTv = viewRef.get().findViewById(R.id.tv_message);
        messageTv.setText(msg);
        ImageView icon = viewRef.get().findViewById(R.id.iv_icon);
        // Passing -1 keeps whatever icon the layout defines.
        if (drawableRes != -1) {
            icon.setImageResource(drawableRes);
        }
        viewRef.get().setLayoutParams(topLayoutParams());

        try {
            WindowManager manager = getWindowManager();
            if (manager == null) {
                return;
            }
            manager.addView(viewRef.get(), topLayoutParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
