// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which Maven Central does not serve.
// It is the 2.x layout (stubs/com/scwang/smart/refresh/layout) under the 1.x name, which the app's layouts and code use;
// the 2.x members answer the 1.x calls, which have the same names. The app holds its own copies of the 1.x interfaces:
// unnamed.LayoutProvider (RefreshLayout), unnamed.ResultListener (OnRefreshListener) and unnamed.OnLoadMoreListener;
// the listener setters take those, and listeners receive this layout as one.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.LayoutProvider;
import unnamed.OnLoadMoreListener;
import unnamed.ResultListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements LayoutProvider {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnRefreshListener(ResultListener listener) {
        super.setOnRefreshListener(listener == null ? null : layout -> listener.onResult(this));
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : layout -> listener.onLoadMore(this));
        return this;
    }
}
