/*
 * Forwards a layout provider's result to the owning CommonWebViewActivity by calling its static
 * handleRefresh hook. The provider argument is ignored.
 */
package com.xm.ark.adcore.web;

import androidx.annotation.NonNull;

import unnamed.LayoutProvider;
import unnamed.ResultListener;

class CommonWebViewRefreshListener implements ResultListener {
    final CommonWebViewActivity activity;

    CommonWebViewRefreshListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(@NonNull LayoutProvider layoutProvider) {
        CommonWebViewActivity.handleRefresh(activity);
    }
}
