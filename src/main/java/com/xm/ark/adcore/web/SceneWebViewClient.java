/*
 * WebViewClient for a SceneSdkWebView that keeps the view's load-state flags current and handles
 * every navigation itself. Page finish and errors both end in SceneSdkWebView.reportLoadStats,
 * with true for success and false for failure. External URLs are routed through
 * WebViewHelper.openExternalUrl. Other URLs get ad-path and common header JSON attached when
 * applicable, then are posted through WebViewHelper.postJsonData or loaded with extra headers.
 * After each manual load the pending, reported and timeout flags are reset and loadStartTime is
 * set to now.
 */
package com.xm.ark.adcore.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.net.NetSeverUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;

import org.json.JSONObject;

class SceneWebViewClient extends WebViewClient {

    final SceneSdkWebView webView;

    SceneWebViewClient(SceneSdkWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        SceneSdkWebView.reportLoadStats(this.webView, view, true);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A new page start clears loading and timedOut. Within this class, loading is set to true
        // only by the error callbacks, so here it acts as an error flag.
        this.webView.loading = false;
        this.webView.timedOut = false;
        String tag = this.webView.tag;
        StringDecoder.decode("");
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The SDK check keeps this legacy callback from setting the flag on API 23 and up, where
        // the request-based overload below sets it for main-frame errors. Stats are still reported
        // from this callback on every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.webView.loading = true;
            String tag = this.webView.tag;
            StringDecoder.decode("");
        }
        SceneSdkWebView.reportLoadStats(this.webView, view, false);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every SSL certificate error cancels the load, so pages with invalid certificates are not
        // shown.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // openExternalUrl returns false only for URLs starting with one of two decoded prefixes.
        // Every other URL is either dropped or sent to an external activity, and returning true
        // stops the WebView from loading it.
        if (WebViewHelper.openExternalUrl(this.webView.getContext(), url)) {
            return true;
        } else {
            this.webView.loading = false;

            try {
                JSONObject postData = new JSONObject();
                HashMap<String, String> postHeaders = new HashMap<>();

                // When an ad path is set, its entrance and source go into one JSON object. That
                // object is sent both nested in the post data and as a string header value.
                if (this.webView.adPath != null) {
                    JSONObject adPathJson = new JSONObject();
                    String doman = StringDecoder.decode("");
                    adPathJson.put(doman, this.webView.adPath.getActivityEntrance());
                    doman = StringDecoder.decode("");
                    adPathJson.put(doman, this.webView.adPath.getActivitySource());
                    doman = StringDecoder.decode("");
                    postData.put(doman, adPathJson);
                    doman = StringDecoder.decode("");
                    postHeaders.put(doman, adPathJson.toString());
                }

                // Common headers are added only when withHeaders is on and the target host equals
                // the first URL's host. For example, a link from the first page's host to a
                // different host gets no phead data.
                if (this.webView.withHeaders && this.webView.firstUrl != null
                        && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(this.webView.firstUrl).getHost())) {
                    JSONObject pheadJson = NetSeverUtils.getPheadJson(this.webView.getContext());
                    postData.put(StringDecoder.decode(""), pheadJson);
                    postHeaders.put(StringDecoder.decode(""), pheadJson.toString());
                    postData.put(StringDecoder.decode(""), AdCoreConfig.buildRequestHeader());
                    postHeaders.put(StringDecoder.decode(""), AdCoreConfig.buildRequestHeader().toString());
                }

                // With useJsLoad the data is POSTed as a JSON body. Otherwise it travels only as
                // HTTP headers, and a plain load is used when the body text is empty or equals a
                // decoded value.
                if (this.webView.useJsLoad) {
                    WebViewHelper.postJsonData(view, url, postData);
                } else {
                    String requestBody = postData.toString();
                    if (!TextUtils.isEmpty(requestBody) && !requestBody.equals(StringDecoder.decode(""))) {
                        view.loadUrl(url, postHeaders);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url, postHeaders);
                    } else {
                        view.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    }
                }
            } catch (Exception ignore) {
            }

            // These resets run even when building or loading the request threw, because the catch
            // above swallows every exception.
            this.webView.refreshPending = false;
            this.webView.statsReported = false;
            this.webView.timedOut = false;
            this.webView.loadStartTime = System.currentTimeMillis();
            if (this.webView.cusWebLoadListener != null) {
                this.webView.cusWebLoadListener.onUrlChanged(url);
            }

            // Always true here, because the URL was already loaded manually above and the WebView
            // must not load it a second time.
            return true;
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Subresource failures, such as a missing image, do not set the flag, but they still reach
        // reportLoadStats with false.
        if (request.isForMainFrame()) {
            this.webView.loading = true;
            String tag = this.webView.tag;
            StringDecoder.decode("");
        }

        SceneSdkWebView.reportLoadStats(this.webView, view, false);
    }
}
