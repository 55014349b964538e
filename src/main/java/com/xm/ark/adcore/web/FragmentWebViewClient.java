/*
 * Navigation client for the fragment: external URLs are handed off, and every other URL is loaded
 * in the same WebView with loadError cleared.
 */
package com.xm.ark.adcore.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Objects;

class FragmentWebViewClient extends WebViewClient {
    final BaseWebViewFragment fragment;

    FragmentWebViewClient(BaseWebViewFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        String simpleName = this.fragment.tag;
        StringDecoder.decode("");
        super.onReceivedError(webView, i, str, str2);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (WebViewHelper.openExternalUrl(this.fragment.getContext(), str)) {
            return true;
        }
        Objects.requireNonNull(this.fragment);
        // loadError is cleared before the new load so an earlier failure does not put up the error
        // page when this load completes.
        this.fragment.loadError = false;
        webView.loadUrl(str);
        SensorsDataAutoTrackHelper.loadUrl2(webView, str);
        // It always returns true, because the URL was either opened externally or loaded
        // explicitly just above.
        return true;
    }
}
