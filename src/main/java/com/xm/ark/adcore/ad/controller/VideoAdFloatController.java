/*
 * Shows a small non-interactive tip window at the top of the current activity. showTip fetches
 * ConfigData, and only when its floating switch is on does realShow inflate the tip with the given
 * or configured message. realShow adds the tip through the current activity's WindowManager, and a
 * shared delayHide runnable removes it after the configured seconds. Only one tip view is kept at
 * a time, because each show first calls hideTip, which detaches the old view and cancels any
 * pending hide.
 */
package com.xm.ark.adcore.ad.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.installReminder.data.ConfigData;
import com.xm.ark.utils.PxUtils;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.device.AppUtils;
import com.obraren.tool.utils.ThreadUtils2;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.ConfigRepository;

public class VideoAdFloatController {

    /**
     * Kept as one field so hideTip can cancel exactly the callback that showTip scheduled.
     */
    private Runnable delayHide = new Runnable() {
        @Override
        public void run() {
            hideTip();
        }
    };
    private static volatile VideoAdFloatController instance;

    /**
     * Double-checked locking on the volatile field builds a single instance; the context argument
     * matters only on the first call.
     */
    public static VideoAdFloatController getIns(Context context) {
        if (null == instance) {
            synchronized (VideoAdFloatController.class) {
                if (null == instance) {
                    instance = new VideoAdFloatController(context);
                }
            }
        }
        return instance;
    }

    private static final DisplayImageOptions sDefaultOption;

    static {
        sDefaultOption = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    private Context mContext;
    private View view;

    private VideoAdFloatController(Context context) {
        // The application context is kept so the singleton does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    private WindowManager getCurWindowManager() {
        // With no current activity there is no window to attach to, so null is returned.
        Activity activity = AdCoreConfig.getCurrentActivity();
        if (activity == null) {
            return null;
        }
        return (WindowManager) activity.getSystemService(StringDecoder.decode(""));
    }

    private void realShow(String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = StringDecoder.decode("");
        }
        // Detaching the previous tip first keeps a single tip on screen and cancels its pending
        // hide.
        hideTip();
        view = LayoutInflater.from(mContext).inflate(R.layout
                .sceneadsdk_video_ad_floating_window, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_message);
        tvMsg.setText(msg);
        int iconId = AppUtils.getAppIconRes(mContext, mContext.getPackageName());
        ImageView ivLogo = (ImageView) view.findViewById(R.id.iv_app_icon);
        ivLogo.setImageResource(iconId);
        WindowManager windowManager = getCurWindowManager();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = PixelFormat.TRANSPARENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = PxUtils.dip2px(56);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        params.windowAnimations = 0;
        // These flags let touches and focus pass to the activity underneath, so the tip never
        // blocks the user.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        view.setLayoutParams(params);
        try {
            // If windowManager is null or adding the view fails, the exception is printed and the
            // tip is simply not shown.
            windowManager.addView(view, params);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void hideTip() {
        WindowManager windowManager = getCurWindowManager();
        // A non-null parent means the view is still attached; removal errors are ignored.
        if (null != view && null != view.getParent() && null != windowManager) {
            try {
                windowManager.removeView(view);
            }catch (Exception e){

            }
        }
        ThreadUtils2.cancelMainCallback(delayHide);
    }

    public void showTip(final String message) {
        ConfigRepository.getInstance(mContext).requestConfig(new ICommonRequestListener() {
            @Override
            public void onSuccess(Object data) {
                ConfigData configData = (ConfigData) data;
                if (configData.isFloatingSwitch()) {
                    String msgTip = TextUtils.isEmpty(message) ? configData.getFloatingMsg() : message;
                    realShow(msgTip);
                    // Seconds are converted to milliseconds, so a floating time of 3 hides the tip
                    // after 3000 ms; a new showTip restarts this timer because realShow has
                    // already cancelled the old callback.
                    ThreadUtils2.runOnMainDelayed(delayHide, configData.getFloatingTime() * 1000);
                }
            }

            // A failed config request shows nothing.
            @Override
            public void onFail(String msg) {

            }
        });
    }
}
