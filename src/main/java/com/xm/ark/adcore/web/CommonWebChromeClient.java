/*
 * Drives the web activity's screen from page-load progress, and passes file-chooser handling to
 * the base client. When progress reaches 100 it shows either the page or the error view and
 * arranges the action and guide bars from the activity's flags. It then cancels the load timeout
 * and sends one load-time statistic. The flags it reads and writes (pageFailed, pageReady,
 * loadError, loadReported, canInterceptBack) live on the activity and are reset by the activity's
 * view client when a navigation starts.
 */
package com.xm.ark.adcore.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.xm.ark.R;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;

class CommonWebChromeClient extends FileChooserClient {
    final CommonWebViewActivity activity;

    CommonWebChromeClient(CommonWebViewActivity activity, FileChooserClient.FileChooserListener fileChooserListener) {
        super(fileChooserListener);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if (this.activity.adDebugEnabled) {
            String simpleName = this.activity.logTag;
            StringDecoder.decode("");
        }
        // The progress bar is updated on every callback, before the completion check, so partial
        // progress is shown as well.
        CommonWebViewActivity.updateProgress(this.activity, newProgress);
        // pageFailed works as a latch for one load: once a completion has been handled it is set,
        // and later callbacks at 100 fall through to the network check instead of redoing the UI.
        if (!this.activity.pageFailed && newProgress >= 100) {
            // A set pageReady uses up one completion: it is cleared and this callback is ignored
            // without setting the latch, so the next callback at 100 is handled in full.
            if (this.activity.pageReady) {
                this.activity.pageReady = false;
                return;
            }
            this.activity.pageFailed = true;
            // loadError was set during loading by the network check below or by the view client's
            // error callbacks.
            if (!this.activity.loadError) {
                this.activity.canInterceptBack = true;
                this.activity.hideLoadingPage();
                CommonWebViewActivity.hideErrorView(this.activity);
                // In full screen both bars and the fade status view are hidden; otherwise the
                // action bar shows only when autoShowLoading is on and the guide bar is off.
                if (this.activity.fullScreen) {
                    this.activity.hideActionBar();
                    this.activity.hideGuideBar();
                    this.activity.findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
                } else {
                    if (this.activity.autoShowLoading && !this.activity.showGuideBar) {
                        this.activity.showActionBar();
                    } else {
                        this.activity.hideActionBar();
                    }
                    if (this.activity.showGuideBar) {
                        CommonWebViewActivity.showGuideBarView(this.activity);
                    } else {
                        this.activity.hideGuideBar();
                    }
                }
                CommonWebViewActivity.showWebView(this.activity);
                this.activity.updateBackButtonVisibility();
            } else {
                CommonWebViewActivity.showErrorView(this.activity);
                this.activity.hideLoadingPage();
                this.activity.hideLoadingDialog();
                CommonWebViewActivity.hideWebView(this.activity);
                // The error flag is cleared once the error view is up, so the next load starts
                // without it.
                this.activity.loadError = false;
            }
            // Removing the timeout task stops it from firing after the page has already finished
            // or failed.
            if (!(this.activity.uiHandler == null || this.activity.loadTimeoutTask == null)) {
                this.activity.uiHandler.removeCallbacks(this.activity.loadTimeoutTask);
            }
            // loadReported allows one event per navigation, and shouldOverrideUrlLoading resets
            // it; for example, with loadStartTime at 1000 ms and a current time of 3500 ms, the
            // duration sent is 2500.
            if (!this.activity.loadReported) {
                this.activity.loadReported = true;
                HashMap properties = new HashMap();
                properties.put(StringDecoder.decode(""), Long.valueOf(System.currentTimeMillis() - this.activity.loadStartTime));
                properties.put(StringDecoder.decode(""), webView.getUrl());
                StatisticsAgent.getInstance(this.activity.getApplicationContext()).track(StringDecoder.decode(""), properties);
            }
        } else if (!Machine.isNetworkOK(this.activity.getApplicationContext())) {
            this.activity.loadError = true;
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // The page's own title is used only when the activity has no preset title; a null title
        // becomes empty text.
        if (TextUtils.isEmpty(this.activity.title)) {
            if (title == null) {
                title = "";
            }
            this.activity.titleView.setText(title);
            if (title == null) {
                title = "";
            }
            this.activity.actionBar.setTitle(title);
        }
    }
}
