/*
 * Base for web JS interfaces that holds the context strongly but the WebView and container only
 * through weak references, so this object does not keep them alive. The getters return null once a
 * referent is collected or destroy has run; destroy drops the context and clears both references.
 */
package com.xm.ark.base.common;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * 网页 JS 接口基类: 弱引用持有网页与容器
 */
public class BaseWebInterface {

    protected Context mContext;
    protected WeakReference<WebView> webViewReference;
    protected WeakReference<IBaseWebViewContainer> containerReference;

    public BaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        mContext = context;
        webViewReference = new WeakReference<>(webView);
        containerReference = new WeakReference<>(container);
    }

    protected IBaseWebViewContainer getContainer() {
        return containerReference == null ? null : containerReference.get();
    }

    protected WebView getWebView() {
        return webViewReference == null ? null : webViewReference.get();
    }

    public void destroy() {
        mContext = null;
        if (webViewReference != null) {
            webViewReference.clear();
        }
        if (containerReference != null) {
            containerReference.clear();
        }
    }
}
