package com.xm.ark.adcore.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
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
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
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
            SensorsDataAutoTrackHelper.loadUrl2(webView, loadUrl);
        }
        CommonWebViewActivity.reportPageLoaded(this.activity, webView, true);
        String simpleName = this.activity.logTag;
        StringDecoder.decode("");
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        this.activity.loadError = false;
        this.activity.canInterceptBack = false;
        this.activity.pageFailed = false;
        String simpleName = this.activity.logTag;
        StringDecoder.decode("");
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        String simpleName = this.activity.logTag;
        StringDecoder.decode("");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity.loadError = true;
        }
        CommonWebViewActivity.reportPageLoaded(this.activity, webView, false);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        String simpleName = this.activity.logTag;
        StringDecoder.decode("");
        CommonWebViewActivity.onTaskPageFinished(this.activity, webView, str);
        if (WebViewHelper.openExternalUrl(this.activity, str)) {
            return true;
        }
        this.activity.canInterceptBack = false;
        this.activity.loadError = false;
        try {
            JSONObject jSONObject = new JSONObject();
            HashMap<String, String> hashMap = new HashMap<>();
            if (this.activity.sendHeadInfo) {
                JSONObject pheadJson = NetSeverUtils.getPheadJson(this.activity.getApplicationContext());
                pheadJson.put(StringDecoder.decode(""), AdCoreConfig.buildRequestHeader().toString());
                jSONObject.put(StringDecoder.decode(""), pheadJson);
                hashMap.put(StringDecoder.decode(""), pheadJson.toString());
                jSONObject.put(StringDecoder.decode(""), AdCoreConfig.buildRequestHeader());
                hashMap.put(StringDecoder.decode(""), AdCoreConfig.buildRequestHeader().toString());
                StringDecoder.decode("");
                hashMap.get(StringDecoder.decode(""));
            }
            if (!(this.activity.extraParams == null || TextUtils.isEmpty(this.activity.extraParams))) {
                JSONObject jSONObject2 = new JSONObject(this.activity.extraParams);
                Iterator<String> keys = jSONObject2.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    jSONObject.put(next, jSONObject2.get(next));
                }
            }
            if (this.activity.useJsBridge) {
                WebViewHelper.postJsonData(webView, str, jSONObject);
            } else {
                String jSONObject3 = jSONObject.toString();
                if (TextUtils.isEmpty(jSONObject3) || jSONObject3.equals(StringDecoder.decode(""))) {
                    webView.loadUrl(str);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, str);
                } else {
                    webView.loadUrl(str, hashMap);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, str, hashMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.loadReported = false;
        this.activity.statsReported = false;
        this.activity.pageFailed = false;
        this.activity.loadStartTime = System.currentTimeMillis();
        return true;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        String simpleName = this.activity.logTag;
        StringDecoder.decode("");
        if (webResourceRequest.isForMainFrame()) {
            this.activity.loadError = true;
        }
        CommonWebViewActivity.reportPageLoaded(this.activity, webView, false);
    }
}
