/*
 * Runnable that switches a CommonWebViewActivity into its error state. It marks the page ready and
 * errored, hides the WebView, the loading page and the loading dialog, and then shows the error
 * view.
 */
package com.xm.ark.adcore.web;

import com.solvotor.shortvideo.StringDecoder;

class PageLoadedTask implements Runnable {
    final CommonWebViewActivity  activity;

    PageLoadedTask(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.adDebugEnabled) {
            String logTag = this.activity.logTag;
            StringDecoder.decode("");
        }
        this.activity.pageReady = true;
        this.activity.loadError = true;
        CommonWebViewActivity.hideWebView(this.activity);
        this.activity.hideLoadingPage();
        this.activity.hideLoadingDialog();
        CommonWebViewActivity.showErrorView(this.activity);
    }
}
