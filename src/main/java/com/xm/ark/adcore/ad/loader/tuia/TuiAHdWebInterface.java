package com.xm.ark.adcore.ad.loader.tuia;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.solvotor.shortvideo.StringDecoder;

import unnamed.HeaderAdLoader;

/**
 * Provides JavaScript bridge between WebView and ad loading layer.
 * Methods annotated with {@link JavascriptInterface} are accessible from WebView JS.
 */
@Keep
public class TuiAHdWebInterface extends BaseWebInterface {

    public static final String NAME_INTERFACE = StringDecoder.decode("");

    public TuiAHdWebInterface(Context context, WebView webView, IBaseWebViewContainer iContainer) {
        super(context, webView, iContainer);
    }

    /**
     * Called by the page to close the ad.
     * Delegates to the container to dismiss the ad.
     */
    @JavascriptInterface
    public void close() {
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.close();
        }
        StringDecoder.decode("");
    }

    /**
     * Called by the page when the reward is earned; sets the reward flag.
     */
    @JavascriptInterface
    public void reward(String data) {
        HeaderAdLoader.rewarded = true;
        StringDecoder.decode("");
    }

}
