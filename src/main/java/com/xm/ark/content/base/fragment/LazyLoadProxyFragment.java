/*
 * Tracks whether its fragment is prepared, visible and loading for the first time. It calls
 * onVisible, onInvisible and the one-time lazyFetchData in response to visible-hint changes.
 */
package com.xm.ark.content.base.fragment;

import androidx.fragment.app.Fragment;

public abstract class LazyLoadProxyFragment {
    private Fragment fragment;
    public Boolean isPrepared = false;
    private Boolean visible = false;
    public Boolean isFirst = true;

    public LazyLoadProxyFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 在这里实现Fragment数据的缓加载. 先走onActivityCreated
     */
    public abstract void lazyFetchData();

    public abstract void onInvisible();

    public abstract void onVisible();

    /**
     * Only sets the flag. The fetch waits for the next setUserVisibleHint, which onResume provides
     * when the hint is true.
     */
    public void onActivityCreated() {
        isPrepared = true;
    }

    public void onResume() {
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
    }

    public void setUserVisibleHint() {
        if (fragment.getUserVisibleHint()) {
            visible = true;

            // onVisible runs on every visible update once prepared, not just the first.
            if (isPrepared) {
                onVisible();
            }

            // isFirst is cleared after the fetch, so lazyFetchData runs at most once per proxy.
            if (isPrepared && visible && isFirst) {
                lazyFetchData();
                isFirst = false;
            }
        } else {
            visible = false;
            // onInvisible fires even before preparation, so it may run without onVisible having
            // run first.
            onInvisible();
        }
    }
}
