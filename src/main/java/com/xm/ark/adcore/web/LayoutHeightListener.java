/*
 * Layout listener that takes the observed view's height, once it exceeds 50 pixels, and writes it
 * in dip into a JSON params object. It then passes that params JSON to the WebView as a script
 * URL. After a qualifying layout it unregisters the listener stored as the container's tag and
 * clears the tag. Nothing happens once the owner's outer object is flagged destroyed, or when
 * needsReload is zero or less.
 */
package com.xm.ark.adcore.web;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.utils.PxUtils;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

class LayoutHeightListener implements View.OnLayoutChangeListener {
    final SceneSdkBaseWebInterface.DestroyAwareOwner owner;
    final int needsReload;
    final JSONObject params;
    final String url;
    final WebView webView;
    final ViewGroup container;

    LayoutHeightListener(SceneSdkBaseWebInterface.DestroyAwareOwner owner, int needsReload, JSONObject params, String url,
                         WebView webView, ViewGroup container) {
        this.owner = owner;
        this.needsReload = needsReload;
        this.params = params;
        this.url = url;
        this.webView = webView;
        this.container = container;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Late layout passes that arrive after the owning interface is flagged destroyed do
        // nothing.
        if (this.owner.outer.isDestory) {
            return;
        }

        int height = v.getHeight();
        // Heights of 50 pixels or less are skipped, for example a first pass that reports 0 before
        // content is measured. The stored height is the pixel value converted by PxUtils.px2dip.
        if (this.needsReload > 0 && height > 50) {
            try {
                params.put(StringDecoder.decode(""), PxUtils.px2dip(height));
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                WebView webView = this.webView;
                if (webView != null) {
                    // The script is the params JSON text framed by two decoded strings and loaded
                    // as a URL. The SensorsData call mirrors the same load for tracking.
                    String script = StringDecoder.decode("") + this.params.toString() + StringDecoder.decode("");
                    webView.loadUrl(script);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, script);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Unregistering sits inside the height check, so a small or skipped height leaves the
            // listener in place for the next layout pass.
            Object tag = this.container.getTag();
            if (tag instanceof View.OnLayoutChangeListener) {
                this.container.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tag);
                this.container.setTag(null);
            }
        }
    }
}
