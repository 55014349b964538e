/*
 * A DWebView that installs its own touch listener for click detection. It passes each scroll
 * change to an optional callback after the normal WebView handling. Null callbacks mean the events
 * are not forwarded. addJavascriptInterface(Object) registers a JS object with a null namespace.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import wendu.dsbridge.DWebView;

/**
 * 可监听滚动和点击的 WebView
 */
public class ObservableWebView extends DWebView {

    View.OnClickListener clickListener;
    private ObservableWebViewListener onScrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
        init();
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Every constructor calls init, so the touch listener is always installed. A later
        // setOnTouchListener call replaces it.
        setOnTouchListener(new ObservableWebViewClickListener(this));
    }

    /**
     * 点击（非拖动）网页时回调
     */
    public void setCustomOncliclListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnScrollChangedCallback(ObservableWebViewListener onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * 注册没有命名空间的 JS 对象
     */
    public void addJavascriptInterface(Object object) {
        addJavascriptObject(object, null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface ObservableWebViewListener {
        /**
         * With only a default method the interface has no abstract method, so a lambda cannot
         * implement it; an empty anonymous class can.
         */
        default void onScrollChanged(int l, int t, int oldl, int oldt) {
        }
    }
}
