/*
 * Navigation client for the web activity that keeps the per-load flags shared with the chrome
 * client. onPageStarted clears those flags, and the error callbacks set loadError and report a
 * failed load. onPageFinished reports success and, when a page parameter is set, also loads a URL
 * built from the request-header JSON and that parameter. shouldOverrideUrlLoading hands external
 * URLs off, loads every other URL itself with optional header and extra data, and then restarts
 * the load timing. SSL errors cancel the load.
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
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.StringHelper;

class CommonWebViewClient extends WebViewClient {
    final CommonWebViewActivity activity;

    CommonWebViewClient(CommonWebViewActivity context) {
        this.activity = context;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // The extra URL is built and loaded only when pageParam is non-empty; it goes into the
        // same WebView that just finished.
        if (!TextUtils.isEmpty(this.activity.pageParam)) {
            // Assembled from the config JSON and the page parameter
            String newUrl = StringHelper.appendDecodedString("",
                    StringHelper.newBuilderFrom(StringHelper.appendDecodedString("",
                    StringHelper.newBuilderFrom(StringHelper.newBuilderFrom(StringHelper.appendDecodedString("",
                    StringHelper.newBuilderFrom(StringDecoder.decode("")
                    + AdCoreConfig.buildRequestHeader().toString()
                    .replace(StringDecoder.decode(""),
                    StringDecoder.decode(""))
                    + StringDecoder.decode(""))))
                    .append(StringDecoder.decode("")).append(this.activity.pageParam)
                    .append(StringDecoder.decode("")).toString()))));
            String loadUrl = StringDecoder.decode("") + newUrl;
            webView.loadUrl(loadUrl);
            // Each loadUrl in this class is paired with the analytics helper call, so the load is
            // also recorded for tracking.
            SensorsDataAutoTrackHelper.loadUrl2(webView, loadUrl);
        }
        // Success is reported after any extra load has been issued.
        CommonWebViewActivity.reportPageLoaded(this.activity, webView, true);
        String simpleName = this.activity.logTag;
        StringDecoder.decode("");
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        // Clearing these at each start keeps an error or completion state from the previous page
        // out of this load's handling in the chrome client.
        this.activity.loadError = false;
        this.activity.canInterceptBack = false;
        this.activity.pageFailed = false;
        String simpleName = this.activity.logTag;
        StringDecoder.decode("");
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        String simpleName = this.activity.logTag;
        StringDecoder.decode("");
        // On API 23 and later, main-frame errors are flagged by the resource-error overload below;
        // setting the flag here only on older versions keeps sub-resource failures from marking
        // the whole page failed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity.loadError = true;
        }
        CommonWebViewActivity.reportPageLoaded(this.activity, webView, false);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling stops any load that has a certificate error instead of letting it proceed.
        sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String simpleName = this.activity.logTag;
        StringDecoder.decode("");
        // onTaskPageFinished is notified of every navigation, before the check for external
        // handling.
        CommonWebViewActivity.onTaskPageFinished(this.activity, webView, url);
        // When openExternalUrl returns true the URL was handled outside this WebView, and
        // returning true keeps the WebView from loading it.
        if (WebViewHelper.openExternalUrl(this.activity, url)) {
            return true;
        }
        this.activity.canInterceptBack = false;
        this.activity.loadError = false;
        try {
            JSONObject postData = new JSONObject();
            HashMap<String, String> headers = new HashMap<>();
            // Device header data is attached only when sendHeadInfo is on and the target host
            // equals the host of the activity's URL; TextUtils.equals treats two null hosts as
            // equal.
            if (this.activity.sendHeadInfo && this.activity.url != null
                    && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(this.activity.url).getHost())) {
                JSONObject pheadJson = NetSeverUtils.getPheadJson(this.activity.getApplicationContext());
                pheadJson.put(StringDecoder.decode(""), AdCoreConfig.buildRequestHeader().toString());
                postData.put(StringDecoder.decode(""), pheadJson);
                headers.put(StringDecoder.decode(""), pheadJson.toString());
                postData.put(StringDecoder.decode(""), AdCoreConfig.buildRequestHeader());
                headers.put(StringDecoder.decode(""), AdCoreConfig.buildRequestHeader().toString());
                StringDecoder.decode("");
                headers.get(StringDecoder.decode(""));
            }
            // extraParams must hold a JSON object string, and its keys are merged into postData,
            // replacing any entry of the same name. A parse failure jumps to the catch, which
            // skips the load but still resets the flags below.
            if (!(this.activity.extraParams == null || TextUtils.isEmpty(this.activity.extraParams))) {
                JSONObject extraJson = new JSONObject(this.activity.extraParams);
                Iterator<String> keys = extraJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    postData.put(key, extraJson.get(key));
                }
            }
            // The headers map is used only on the loadUrl path; the bridge path sends postData
            // alone.
            if (this.activity.useJsBridge) {
                WebViewHelper.postJsonData(webView, url, postData);
            } else {
                String postDataString = postData.toString();
                // Whether headers are sent depends on the serialized postData: if it is empty or
                // equals the decoded constant, the URL is loaded without headers.
                if (TextUtils.isEmpty(postDataString) || postDataString.equals(StringDecoder.decode(""))) {
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                } else {
                    webView.loadUrl(url, headers);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These resets also run after an exception, so the next completion can report again;
        // loadStartTime is the base for the duration the chrome client sends.
        this.activity.loadReported = false;
        this.activity.statsReported = false;
        this.activity.pageFailed = false;
        this.activity.loadStartTime = System.currentTimeMillis();
        // The method always returns true, because it has already issued the load itself or the URL
        // was opened externally.
        return true;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        String simpleName = this.activity.logTag;
        StringDecoder.decode("");
        // Only main-frame failures set loadError; a failed sub-resource still reports a failed
        // load but leaves the page shown.
        if (webResourceRequest.isForMainFrame()) {
            this.activity.loadError = true;
        }
        CommonWebViewActivity.reportPageLoaded(this.activity, webView, false);
    }
}
