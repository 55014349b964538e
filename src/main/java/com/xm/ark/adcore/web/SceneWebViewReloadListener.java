/*
 * Result callback for the scene web view: when its loading flag is set it reloads the page, and
 * otherwise it runs a script in the current page; it returns early when the inner web view is
 * null.
 */
package com.xm.ark.adcore.web;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.LayoutProvider;
import unnamed.ResultListener;

class SceneWebViewReloadListener implements ResultListener {
    final SceneSdkWebView webView;

    SceneWebViewReloadListener(SceneSdkWebView wv) {
        this.webView = wv;
    }

    @Override
    public void onResult(@NonNull LayoutProvider permissionResult) {
        ObservableWebView web = this.webView.webView;
        if (web == null || web == null) {
            return;
        }
        if (webView.loading) {
            webView.loadPage();
        } else {
            WebViewHelper.evaluateJs(web, StringDecoder.decode(""));
        }
    }
}
