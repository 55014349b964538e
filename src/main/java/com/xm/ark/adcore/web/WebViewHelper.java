/*
 * Static helpers shared by the web classes: placeholder filling in string templates, routing of
 * URLs that should not load in the WebView, WebView configuration, JSON POST loading, teardown and
 * guarded script evaluation. setupWebView also records each configured WebView in a list of weak
 * references guarded by the class lock, pruning cleared entries as it goes. SceneWebViewClient
 * relies on openExternalUrl to decide whether to load a URL itself, and on postJsonData when the
 * view uses JS loading.
 */
package com.xm.ark.adcore.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * Weak references let configured WebViews be garbage-collected. The list is created lazily and
     * only touched while holding the WebViewHelper class lock.
     */
    private static ArrayList<WeakReference<WebView>> webViewRefs;

    /**
     * 填充占位符
     *
     * @param source 要处理的字符串
     * @param args   替换用的参数
     */
    public static String fillPlaceholders(String source, Object... args) {
        // Null, empty and blank sources are returned as given, so callers can pass them through
        // unchecked.
        if (source == null || TextUtils.isEmpty(source.trim())) {
            return source;
        }

        // Only the first occurrence of the decoded marker is used, and if the marker is absent the
        // source comes back unchanged.
        int index = source.indexOf(StringDecoder.decode(""));
        if (index != -1) {
            StringBuffer sb = new StringBuffer();
            // The increment keeps the marker's first character in the prefix, so the arguments are
            // inserted right after that character.
            index++;
            sb.append(source.substring(0, index));
            int i = 0;
            for (Object arg : args) {
                // Null arguments are skipped without leaving an empty slot, and i counts only
                // appended arguments. A separator therefore precedes every kept argument except
                // the first; for example, args (null, 5, 7) give 5, separator, 7.
                if (arg == null) {
                    continue;
                }
                // String arguments are wrapped in decoded delimiters, while numbers and other
                // objects are appended through their toString.
                if (arg instanceof String) {
                    arg = StringDecoder.decode("") + arg + StringDecoder.decode("");
                }

                if (i == 0) {
                    sb.append(arg);
                } else {
                    sb.append(StringDecoder.decode(""));
                    sb.append(arg);
                }
                ++i;
            }
            sb.append(source.substring(index, source.length()));
            source = sb.toString();
        }

        return source;
    }

    public static boolean openExternalUrl(Context context, String url) {
        // These two prefixes return false, which lets the caller load the URL inside the WebView.
        if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
            return false;
        }

        // Four further prefixes return true with no action, so those URLs are neither loaded nor
        // launched.
        if (url.startsWith(StringDecoder.decode("")) ||
                url.startsWith(StringDecoder.decode("")) ||
                url.startsWith(StringDecoder.decode("")) ||
                url.startsWith(StringDecoder.decode(""))) {
            return true;
        }

        // Everything else is sent to an Intent with a decoded action. A failed start, such as no
        // matching activity, is ignored and still returns true, so the WebView does not load the
        // URL.
        try {
            context.startActivity(new Intent(StringDecoder.decode(""), Uri.parse(url)));
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Returns early on a null WebView or Context. It also returns early if getSettings gives null;
     * in that case the chrome client and debugging flag are already applied, but the view is not
     * registered in the list.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean debuggable) {
        if (webView == null || context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        // Content debugging is a static, process-wide setting, so the flag from the most recent
        // call applies to every WebView.
        WebView.setWebContentsDebuggingEnabled(debuggable);
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // The database directory is resolved from the application context, so the path is the same
        // whatever Context is passed in.
        settings.setDatabasePath(appContext.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setTextZoom(100);

        // File access stays on, but scripts loaded from file URLs may not read other file or
        // remote origins.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);

        // Cleared references are collected first and removed after the loop, because removing
        // inside the for-each would throw ConcurrentModificationException.
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }

            ArrayList<WeakReference<WebView>> waitRemoves = new ArrayList<>();
            boolean exists = false;
            for (WeakReference<WebView> weakReference : webViewRefs) {
                if (weakReference == null) {
                    waitRemoves.add(weakReference);
                    continue;
                }

                if (weakReference.get() == null) {
                    waitRemoves.add(weakReference);
                    continue;
                }

                // 已存在
                if (weakReference.get() == webView) {
                    exists = true;
                    break;
                }
            }
            // Pruning happens only when the view is new. If the view was found, the loop stopped
            // early and any entries collected so far are left for a later call.
            if (!exists) {
                webViewRefs.removeAll(waitRemoves);
                webViewRefs.add(new WeakReference<>(webView));
            }
        }

        // Mixed content mode is set last and outside the lock, so it applies whether or not the
        // view was already registered.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Wraps data in an envelope with two decoded keys set to 0 and a third key holding data, then
     * posts the envelope's JSON text as the request body. A null data makes put drop that third
     * key.
     */
    public static void postJsonData(WebView webView, String url, JSONObject data) {
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(""), 0);
            postData.put(StringDecoder.decode(""), 0);
            postData.put(StringDecoder.decode(""), data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] bytes = postData.toString().getBytes();
        webView.postUrl(url, bytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
    }

    /**
     * Detaches the view from its parent before destroying it. Null input is ignored.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            ViewGroup viewGroup = (ViewGroup) webView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(webView);
            }

            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Skips null views and null or blank scripts, and logs any exception thrown by
     * evaluateJavascript instead of passing it on.
     */
    public static void evaluateJs(DWebView webView, String js) {
        try {
            if (webView != null && js != null && !TextUtils.isEmpty(js.trim())) {
                webView.evaluateJavascript(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
