// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which Maven Central does not serve:
// its refresh listener, under the name the app calls (onResult); the app's unnamed.ResultListener is this interface.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import unnamed.LayoutProvider;

public interface OnRefreshListener {
    void onResult(@NonNull LayoutProvider layout);
}
