/*
 * Bridge for page JavaScript that moves tip-window work onto the main thread.
 */
package com.quavafen.web.handle;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

/**
 * 网页通用方法：在主线程显示或关闭提示窗
 */
public class CommonWebMethodHandle {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @JavascriptInterface
    public void showTips(JSONObject params) {
        if (params == null) {
            return;
        }
        mainHandler.post(new WebMethodRunnable(this, params));
    }
}
