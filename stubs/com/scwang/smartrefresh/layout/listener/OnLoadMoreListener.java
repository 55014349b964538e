// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which Maven Central does not serve:
// its load-more listener; the app's unnamed.OnLoadMoreListener is this interface.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import unnamed.LayoutProvider;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull LayoutProvider layout);
}
