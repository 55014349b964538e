package com.xm.ark.adcore.web;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class CommonWebViewRefreshListener implements OnRefreshListener {
    final CommonWebViewActivity activity;

    CommonWebViewRefreshListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layoutProvider) {
        CommonWebViewActivity.handleRefresh(activity);
    }
}
