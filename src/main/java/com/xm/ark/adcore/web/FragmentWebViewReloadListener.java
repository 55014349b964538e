/*
 * Result callback for the fragment: after a failed load it reloads the whole page, and otherwise
 * it runs a script in the current page; it does nothing when there is no web view.
 */
package com.xm.ark.adcore.web;

import androidx.annotation.NonNull;

import com.solvotor.shortvideo.StringDecoder;

import unnamed.LayoutProvider;
import unnamed.ResultListener;

import wendu.dsbridge.DWebView;

class FragmentWebViewReloadListener implements ResultListener {
    final BaseWebViewFragment fragment;

    FragmentWebViewReloadListener(BaseWebViewFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onResult(@NonNull LayoutProvider permissionResult) {
        BaseWebViewFragment frag = fragment;
        DWebView web = frag.webView;
        if (web != null) {
            if (frag.loadError) {
                fragment.loadPage();
            } else {
                WebViewHelper.evaluateJs(web, StringDecoder.decode(""));
            }
        }
    }
}
