/*
 * Turns page progress into view state for SceneSdkWebView. Completion handling runs only when
 * progress reaches 100 while timedOut is false; it swaps between the error view and the page,
 * cancels the handler's timeout task, notifies listeners and tracks one load-time event. Before
 * that, it only flags loads that start while offline. It reads and writes flags owned by the web
 * view (loading, reloadPending, timedOut, refreshPending), so their meaning is shared with that
 * class.
 */
package com.xm.ark.adcore.web;

import android.os.Handler;
import android.webkit.WebView;

import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;

class SceneSdkWebChromeClient extends FileChooserClient {
    final SceneSdkWebView webView;

    SceneSdkWebChromeClient(SceneSdkWebView webView, FileChooserClient.FileChooserListener listener) {
        super(listener);
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // The completion branch sets timedOut, so later progress events stay in this branch until
        // something resets it. Example: a first 100 with timedOut false completes the load, and a
        // second 100 afterwards does not.
        if (webView.timedOut || progress < 100) {
            // No network during the load sets loading, which makes the completion branch show the
            // error view.
            if (!Machine.isNetworkOK(webView.getContext())) {
                webView.loading = true;
            }
        } else {
            if (webView.loadListener != null) {
                webView.loadListener.onLoaded();
            }
            webView.onRefreshComplete();
            // A pending reload uses up this completion. The flag is cleared and the method returns
            // before timedOut is set and before onProgress, so the reloaded page's own 100 is
            // handled in full.
            if (webView.reloadPending) {
                webView.reloadPending = false;
                return;
            }
            webView.timedOut = true;
            // If loading was set (offline during the load), the error view replaces the page, and
            // the flag is cleared for the next load.
            if (!webView.loading) {
                webView.hideLoadingPage();
                ViewUtils.hide(webView.errorView);
                ViewUtils.show(webView.webView);
                ViewUtils.show(webView.pullToRefreshWebView);
            } else {
                ViewUtils.show(webView.errorView);
                webView.hideLoadingPage();
                ViewUtils.hide(webView.webView);
                ViewUtils.hide(webView.pullToRefreshWebView);
                webView.loading = false;
            }
            // The load has finished, so the timeout task posted on the view's handler is removed.
            Handler handler = webView.handler;
            if (handler != null && webView.timeoutRunnable != null) {
                handler.removeCallbacks(webView.timeoutRunnable);
            }
            if (webView.cusWebLoadListener != null) {
                webView.cusWebLoadListener.onComplete();
            }

            // refreshPending lets the statistics event be tracked once. The elapsed time is now
            // minus loadStartTime; for example, a start at 10,000 ms and a finish at 12,500 ms
            // gives 2,500.
            if (!webView.refreshPending) {
                HashMap<String, Object> params = new HashMap<>();
                long loadSuccessTime = System.currentTimeMillis() - webView.loadStartTime;
                params.put(StringDecoder.decode(""), loadSuccessTime);
                params.put(StringDecoder.decode(""), view.getUrl());
                StatisticsAgent.getInstance(webView.getContext()).track(StringDecoder.decode(""), params);
                webView.refreshPending = true;
            }
        }
        // Runs for every progress event except the reload-pending early return above.
        if (webView.cusWebLoadListener != null) {
            webView.cusWebLoadListener.onProgress(progress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (webView.cusWebLoadListener != null) {
            webView.cusWebLoadListener.onReceivedTitle(title);
        }
    }
}
