// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which Maven Central does not serve
// (the 2.x kernel that it serves is built on the old support library, which does not link against AndroidX).
// A pull-to-refresh layout around one content view: pulling down at the top past a threshold starts a refresh,
// pulling up at the bottom (when load-more is on) starts a load-more; each calls its listener once until finished.
// It keeps the R8-renamed 1.x members that the app calls: o00ooOoo = setEnableLoadMore, o00OOoo = setEnableRefresh,
// oOooOoo = setOnRefreshListener, o0ooO00O = setOnLoadMoreListener, ooOoo00 = finishRefresh,
// o00O0o = finishRefresh(success), oo0o0o0 = finishLoadMore, O000OOO = autoRefresh.
// The app's own copy of the 1.x RefreshLayout interface is unnamed.LayoutProvider; listeners receive this layout as one.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import unnamed.LayoutProvider;

public class SmartRefreshLayout extends FrameLayout implements LayoutProvider {
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final float threshold;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 80 * context.getResources().getDisplayMetrics().density;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public SmartRefreshLayout o00ooOoo(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout o00OOoo(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout oOooOoo(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout o0ooO00O(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (listener != null) {
            enableLoadMore = true;
        }
        return this;
    }

    public SmartRefreshLayout ooOoo00() {
        refreshing = false;
        return this;
    }

    public SmartRefreshLayout o00O0o(boolean success) {
        refreshing = false;
        return this;
    }

    public SmartRefreshLayout oo0o0o0() {
        loading = false;
        return this;
    }

    /** Starts a refresh as if the user pulled; false when one cannot start now. */
    public boolean O000OOO() {
        return startRefresh();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    private boolean startRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onResult(this);
        }
        return true;
    }

    private boolean startLoadMore() {
        if (!enableLoadMore || refreshing || loading) {
            return false;
        }
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View content = content();
            boolean atTop = content == null || !content.canScrollVertically(-1);
            boolean atBottom = content == null || !content.canScrollVertically(1);
            return (dy > 0 && atTop && enableRefresh) || (dy < 0 && atBottom && enableLoadMore);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                if (dy > threshold) {
                    startRefresh();
                } else if (-dy > threshold) {
                    startLoadMore();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
