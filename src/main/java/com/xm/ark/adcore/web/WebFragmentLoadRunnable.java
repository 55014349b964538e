/*
 * Runs on load timeout for BaseWebViewFragment. It marks the fragment as timed out and in error,
 * ends any refresh with success, hides the web view and loading page, and makes the error
 * container visible if it is not already.
 */
package com.xm.ark.adcore.web;

import android.view.View;

class WebFragmentLoadRunnable implements Runnable {
    final BaseWebViewFragment fragment;

    WebFragmentLoadRunnable(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.timeout = true;
        fragment.hasError = true;
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.finishRefresh(true);
        }
        fragment.hideWebView();
        fragment.hideLoadingPage();
        if (fragment.errorContainer != null && fragment.errorContainer.getVisibility() != View.VISIBLE) {
            fragment.errorContainer.setVisibility(View.VISIBLE);
        }
    }
}
