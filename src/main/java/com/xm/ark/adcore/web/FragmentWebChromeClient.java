/*
 * Progress client for the web fragment. At 100 it either reveals the web view and action bar or
 * shows the error page with the action bar made invisible, and then cancels the load timeout.
 * Below 100, a lost network sets loadError, so the completion shows the error page; reloadPending
 * makes it skip one completion.
 */
package com.xm.ark.adcore.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.xm.ark.base.utils.device.Machine;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Objects;

class FragmentWebChromeClient extends WebChromeClient {
    final BaseWebViewFragment fragment;

    FragmentWebChromeClient(BaseWebViewFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        String simpleName = this.fragment.tag;
        StringDecoder.decode("");
        if (i >= 100) {
            // This early return skips one completion and leaves the timeout task in place.
            if (this.fragment.reloadPending) {
                this.fragment.reloadPending = false;
                return;
            }
            if (!this.fragment.loadError) {
                this.fragment.hideLoadingPage();
                // Each view is null-checked before its visibility is changed, because the fragment
                // may not have created it.
                if (this.fragment.pageLoading != null && this.fragment.pageLoading.getVisibility() != View.GONE) {
                    this.fragment.pageLoading.setVisibility(View.GONE);
                }
                if (this.fragment.webView != null && this.fragment.webView.getVisibility() != View.VISIBLE) {
                    this.fragment.webView.setVisibility(View.VISIBLE);
                }
                if (this.fragment.actionBar != null && this.fragment.actionBar.getVisibility() != View.VISIBLE) {
                    this.fragment.actionBar.setVisibility(View.VISIBLE);
                }
                Objects.requireNonNull(this.fragment);
            } else {
                // The error path makes pageLoading visible, then calls hideLoadingPage and shows
                // the error page, and it clears loadError so the next load starts without it.
                if (this.fragment.pageLoading != null && this.fragment.pageLoading.getVisibility() != View.VISIBLE) {
                    this.fragment.pageLoading.setVisibility(View.VISIBLE);
                }
                this.fragment.hideLoadingPage();
                this.fragment.showErrorPage();
                if (this.fragment.actionBar != null && this.fragment.actionBar.getVisibility() != View.INVISIBLE) {
                    this.fragment.actionBar.setVisibility(View.INVISIBLE);
                }
                this.fragment.loadError = false;
            }
            if (!(this.fragment.handler == null || this.fragment.timeoutRunnable == null)) {
                this.fragment.handler.removeCallbacks(this.fragment.timeoutRunnable);
            }
            return;
        }
        if (!Machine.isNetworkOK(this.fragment.getActivity())) {
            this.fragment.loadError = true;
        }
    }
}
