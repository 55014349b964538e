// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90:refresh-layout-kernel): the registry serves it, but built on
// the old support library (android.support.*), so it does not link against AndroidX.
// A pull-to-refresh layout around one content view: pulling down at the top past a threshold starts a refresh,
// pulling up at the bottom (when load-more is on) starts a load-more; each calls its listener once until finished.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, no header or footer is drawn and the content does not follow the finger
 * while dragging; only the release distance counts, against a fixed 80 dp threshold.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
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

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (listener != null) {
            enableLoadMore = true;
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        // The success flag is ignored here, while the library uses it to show a finished or failed
        // state in the header.
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** Starts a refresh as if the user pulled; false when one cannot start now. */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        // The listener runs at once on this call, where the library first animates the header open
        // before it reports the refresh.
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    private void startLoadMore() {
        if (!enableLoadMore || refreshing || loading) {
            return;
        }
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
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
                    autoRefresh();
                } else if (-dy > threshold) {
                    startLoadMore();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
