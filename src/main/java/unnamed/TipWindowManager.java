/*
 * Shows a small floating tip with a message and an icon or remote image over the top activity,
 * using a window added through that activity's window manager. A lazily created singleton keeps at
 * most one tip, held only through a weak reference to its view. Each show first dismisses any
 * earlier tip, then inflates, fills and adds a new view. dismiss removes the view if it is still
 * attached and clears the reference.
 */
package unnamed;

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
import com.bumptech.glide.Glide;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.base.R;
import com.obraren.tool.utils.ThreadUtils2;

import java.lang.ref.WeakReference;

public class TipWindowManager {
    /**
     * Vertical offset of the tip from the top of the window, 100dp converted to pixels once when
     * the class loads.
     */
    private static final int tipOffsetY = SizeUtils.dp2px(100.0F);
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile TipWindowManager instance;
    /**
     * Weak, so the tip view and its activity can be collected even while this singleton stays
     * alive.
     */
    private WeakReference<View> tipViewRef;

    public static TipWindowManager getInstance() {
        if (instance == null) {
            synchronized (TipWindowManager.class) {
                if (instance == null) {
                    instance = new TipWindowManager();
                }
            }
        }
        return instance;
    }

    private TipWindowManager() {
    }

    private WindowManager getWindowManager() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return null;
        }
        // Returns null when no activity is in front; callers then skip adding or removing the
        // view.
        return (WindowManager) topActivity.getSystemService(StringDecoder.decode(""));
    }

    public void showIconTip(CharSequence msg, @DrawableRes int drawableRes) {
        // Icon tips pass an empty URL, which is ignored because withImage is false.
        showTip(false, msg, "", drawableRes);
    }

    public void showTipWithImage(CharSequence msg, String imageUrl) {
        // -1 means there is no drawable; image tips load from the URL instead.
        showTip(true, msg, imageUrl, -1);
    }

    public void dismiss() {
        if (this.tipViewRef != null) {
            WindowManager windowManager = getWindowManager();
            // Removal is tried only if the view still exists, is attached, and a window manager is
            // available; removal errors are printed and ignored.
            if (!(this.tipViewRef.get() == null || this.tipViewRef.get().getParent() == null || windowManager == null)) {
                try {
                    windowManager.removeView(this.tipViewRef.get());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Clears the reference even when removal was skipped, so a later dismiss does nothing.
            this.tipViewRef.clear();
            ThreadUtils2.cancelMainCallback(this::dismiss);
        }
    }

    private void showTip(boolean withImage, CharSequence msg, String imageUrl, @DrawableRes int drawableRes) {
        // An empty message shows nothing, and an image tip with an empty URL is ignored too.
        if (!TextUtils.isEmpty(msg)) {
            if (!withImage || !TextUtils.isEmpty(imageUrl)) {
                // Removes any current tip first so that only one is ever attached.
                dismiss();
                Activity topActivity = ActivityUtils.getTopActivity();
                this.tipViewRef = new WeakReference<>(LayoutInflater.from(topActivity).inflate(R.layout.huyi_window_video_tip, null));
                ((TextView) this.tipViewRef.get().findViewById(R.id.tv_message)).setText(msg);
                ImageView imageView = (ImageView) this.tipViewRef.get().findViewById(R.id.iv_icon);
                if (withImage) {
                    Glide.with(topActivity).load(imageUrl).into(imageView);
                } else if (drawableRes != -1) {
                    imageView.setImageResource(drawableRes);
                }
                // createLayoutParams is called again for addView, so the view and the window get
                // separate but equal parameter objects.
                this.tipViewRef.get().setLayoutParams(createLayoutParams());
                try {
                    WindowManager windowManager = getWindowManager();
                    if (windowManager != null) {
                        // If no activity is in front, the view is inflated but never added.
                        windowManager.addView(this.tipViewRef.get(), createLayoutParams());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.TRANSPARENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.y = tipOffsetY;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.windowAnimations = 0;
        // Not touchable and not focusable, so touches and key input pass through to the app
        // beneath the tip.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        return layoutParams;
    }
}
