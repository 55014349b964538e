/*
 * Switches a SceneSdkWebView into its error state: it sets reloadPending and loading, ends any
 * pull-to-refresh, hides the web view and loading page, then shows the error view.
 */
package com.xm.ark.adcore.web;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xm.ark.adcore.utils.common.ViewUtils;

class PageReadyTask implements Runnable {
    final SceneSdkWebView webView;

    PageReadyTask(SceneSdkWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.reloadPending = true;
        webView.loading = true;
        SmartRefreshLayout layout = webView.pullToRefreshWebView;
        // The pull-to-refresh layout may be absent.
        if (layout != null) {
            layout.finishRefresh(true);
        }
        ViewUtils.hide(webView.webView);
        webView.hideLoadingPage();
        ViewUtils.show(webView.errorView);
    }
}
