/*
 * Gives subclasses lazy loading by passing Fragment lifecycle events to a LazyLoadProxyFragment,
 * which calls back into the three abstract hooks. The proxy is marked prepared only after both
 * onViewCreated and onActivityCreated have run, whichever comes first. Data is fetched on the
 * first visible-hint update after that. The overridden lifecycle methods also report to the
 * Sensors Analytics FragmentTrackHelper after calling super.
 */
package com.xm.ark.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public abstract class LazyLoadFragment extends Fragment {

    /**
     * Both flags exist because the view and activity callbacks can arrive in either order.
     * Whichever one runs second marks the proxy prepared.
     */
    private boolean viewCreated = false;
    private boolean activityCreated = false;

    /**
     * The anonymous proxy only forwards its hooks back to this fragment's abstract methods, so
     * subclasses implement them here and never see the proxy.
     */
    private LazyLoadProxyFragment proxy = new LazyLoadProxyFragment(this) {

        @Override
        public void lazyFetchData() {
            LazyLoadFragment.this.lazyFetchData();
        }

        @Override
        public void onInvisible() {
            LazyLoadFragment.this.onInvisible();
        }

        @Override
        public void onVisible() {
            LazyLoadFragment.this.onVisible();
        }
    };


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        if (viewCreated) {
            proxy.onActivityCreated();
        }
    }

    @Keep
    public abstract void lazyFetchData();

    @Keep
    public abstract void onInvisible();

    @Keep
    public abstract void onVisible();

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // proxy.onResume calls setUserVisibleHint(true) on this fragment when the hint is already
        // true. That re-enters the override below, so the proxy runs visibility and first fetch
        // again and the tracking helper is called a second time.
        proxy.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (activityCreated) {
            proxy.onActivityCreated();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This must come after super.setUserVisibleHint, because the proxy reads the hint back
        // through fragment.getUserVisibleHint rather than taking the parameter.
        proxy.setUserVisibleHint();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
