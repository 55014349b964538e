/*
 * Sends the container's size in dp to a web page. It puts a type value and the width into the
 * shared JSON object. If the container already has a height, it adds that and loads into the
 * WebView a URL built from a decoded prefix, the JSON and a suffix. Otherwise it installs a
 * LayoutHeightListener as both the layout listener and the tag, replacing any earlier one kept in
 * the tag, so only one waits at a time.
 */
package com.xm.ark.adcore.web;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.solvotor.shortvideo.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.utils.PxUtils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewHeightRunnable implements Runnable {
    public final SceneSdkBaseWebInterface.DestroyAwareOwner webInterface;
    public final JSONObject jsonObject;
    public final int widthPx;
    public final ViewGroup container;
    public final String sourceUrl;
    public final WebView webView;

    @Override
    public final void run() {
        SceneSdkBaseWebInterface.DestroyAwareOwner webInterface = this.webInterface;
        JSONObject jsonObject = this.jsonObject;
        int widthPx = this.widthPx;
        ViewGroup container = this.container;
        String sourceUrl = this.sourceUrl;
        WebView webView = this.webView;
        // Throws NullPointerException for a missing owner before the JSON is touched.
        Objects.requireNonNull(webInterface);
        try {
            jsonObject.put(StringDecoder.decode(""), 9);
            // PxUtils.px2dip converts the pixel width to dp.
            jsonObject.put(StringDecoder.decode(""), PxUtils.px2dip(widthPx));
            int realHeight = container.getHeight();
            // A height of 0 or less means the container is not measured yet, so sending waits for
            // a later layout pass.
            if (realHeight <= 0) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                LayoutHeightListener listener = new LayoutHeightListener(webInterface, widthPx, jsonObject, sourceUrl, webView, container);
                // The tag holds the previous listener; removing it keeps repeated runs from
                // stacking listeners on the container.
                Object oldListener = container.getTag();
                if (oldListener instanceof View.OnLayoutChangeListener) {
                    container.removeOnLayoutChangeListener((View.OnLayoutChangeListener) oldListener);
                }
                container.setTag(listener);
                container.addOnLayoutChangeListener(listener);
            } else {
                jsonObject.put(StringDecoder.decode(""), PxUtils.px2dip(realHeight));
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // Without a WebView, the height still goes into the JSON but nothing is sent.
                if (webView != null) {
                    String url = StringDecoder.decode("") + jsonObject.toString() + StringDecoder.decode("");
                    webView.loadUrl(url);
                    // The same URL is also handed to the Sensors Data helper after the real load.
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            }
        } catch (JSONException e) {
        }
    }

    public WebViewHeightRunnable(SceneSdkBaseWebInterface.DestroyAwareOwner webInterface, JSONObject jsonObject, int widthPx, ViewGroup container, String sourceUrl, WebView webView) {
        this.webInterface = webInterface;
        this.jsonObject = jsonObject;
        this.widthPx = widthPx;
        this.container = container;
        this.sourceUrl = sourceUrl;
        this.webView = webView;
    }
}
