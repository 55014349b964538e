package com.xm.ark.adcore.web;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.solvotor.shortvideo.StringDecoder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class SceneWebViewReloadListener implements OnRefreshListener {
    final SceneSdkWebView webView;

    SceneWebViewReloadListener(SceneSdkWebView wv) {
        this.webView = wv;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout permissionResult) {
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
