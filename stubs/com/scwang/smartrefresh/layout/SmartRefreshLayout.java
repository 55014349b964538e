// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which Maven Central does not serve.
// It is the 2.x layout (stubs/com/scwang/smart/refresh/layout) under the 1.x name, with the R8-renamed 1.x members
// that the app calls: o00ooOoo = setEnableLoadMore, o00OOoo = setEnableRefresh, oOooOoo = setOnRefreshListener,
// o0ooO00O = setOnLoadMoreListener, ooOoo00 = finishRefresh, o00O0o = finishRefresh(success), oo0o0o0 = finishLoadMore,
// O000OOO = autoRefresh. The app holds its own copies of the 1.x interfaces: unnamed.LayoutProvider (RefreshLayout),
// unnamed.ResultListener (OnRefreshListener) and unnamed.OnLoadMoreListener; listeners receive this layout as one.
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

    public SmartRefreshLayout o00ooOoo(boolean enabled) {
        setEnableLoadMore(enabled);
        return this;
    }

    public SmartRefreshLayout o00OOoo(boolean enabled) {
        setEnableRefresh(enabled);
        return this;
    }

    public SmartRefreshLayout oOooOoo(ResultListener listener) {
        setOnRefreshListener(listener == null ? null : layout -> listener.onResult(this));
        return this;
    }

    public SmartRefreshLayout o0ooO00O(OnLoadMoreListener listener) {
        setOnLoadMoreListener(listener == null ? null : layout -> listener.onLoadMore(this));
        return this;
    }

    public SmartRefreshLayout ooOoo00() {
        finishRefresh();
        return this;
    }

    public SmartRefreshLayout o00O0o(boolean success) {
        finishRefresh(success);
        return this;
    }

    public SmartRefreshLayout oo0o0o0() {
        finishLoadMore();
        return this;
    }

    public boolean O000OOO() {
        return autoRefresh();
    }
}
