/*
 * Click handler that reloads the scene web view's page and then records the click with the
 * analytics tracker.
 */
package com.xm.ark.adcore.web;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class WebViewReloadClickListener implements View.OnClickListener {
    public final SceneSdkWebView webView;

    @Override
    public final void onClick(View view) {
        this.webView.loadPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public WebViewReloadClickListener(SceneSdkWebView sceneSdkWebView) {
        this.webView = sceneSdkWebView;
    }
}
