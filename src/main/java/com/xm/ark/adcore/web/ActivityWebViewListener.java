/*
 * Forwards every scroll event from an ObservableWebView to the onScrollChanged method of the
 * CommonWebViewActivity it was built with. All four offsets are passed on unchanged.
 */
package com.xm.ark.adcore.web;

import com.xm.ark.adcore.ad.view.ObservableWebView;

public final class ActivityWebViewListener implements ObservableWebView.ObservableWebViewListener {
    public final CommonWebViewActivity  activity;

    public ActivityWebViewListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        activity.onScrollChanged(l, t, oldl, oldt);
    }
}
