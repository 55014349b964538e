/*
 * Checks under Robolectric that AbstractActivity and AbstractFragment subclasses call their
 * binding hook, then initView, then initData. Each hook appends to the shared static calls list.
 * The activity's initView also records whether the binding root is already attached under the
 * content view. The fragment's initView records whether getView() is the binding root. So
 * "initView:true" shows the binding was in place before initView ran. Each test clears the list
 * first, because both tests share it.
 */
package com.obraren.tool.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.obraren.tool.base.fragment.AbstractFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens built on the base classes (LaunchActivity, the tab fragments) get their binding first,
 * then initView, then initData.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenBaseOrderTest {
    static final List<String> calls = new ArrayList<>();

    /**
     * A minimal ViewBinding around a bare FrameLayout, so no layout resource is needed.
     */
    static class RootBinding implements ViewBinding {
        final FrameLayout root;

        RootBinding(FrameLayout root) {
            this.root = root;
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }

    public static class OrderActivity extends AbstractActivity<RootBinding> {
        @Override
        protected RootBinding createBinding(@NonNull LayoutInflater inflater) {
            calls.add("binding");
            return new RootBinding(new FrameLayout(this));
        }

        @Override
        protected void initView() {
            calls.add("initView:" + (findViewById(android.R.id.content) != null && binding.root.getParent() != null));
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }
    }

    public static class OrderFragment extends AbstractFragment<RootBinding> {
        @Override
        protected RootBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
            calls.add("binding");
            return new RootBinding(new FrameLayout(inflater.getContext()));
        }

        @Override
        protected void initView() {
            calls.add("initView:" + (getView() == binding.getRoot()));
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }
    }

    @Test
    public void activityShowsItsBindingThenRunsInitViewThenInitData() {
        calls.clear();
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();

        assertEquals(List.of("binding", "initView:true", "initData"), calls);
        // getMViewBinding must return the same object the base class stored in binding.
        assertSame(activity.binding, activity.getMViewBinding());
    }

    @Test
    public void fragmentInflatesThroughTheRenamedHookThenRunsInitViewThenInitData() {
        calls.clear();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderFragment fragment = new OrderFragment();
        // commitNow runs the transaction synchronously, so the fragment's hooks have filled calls
        // before the assertion.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(List.of("binding", "initView:true", "initData"), calls);
        // OrderFragment does not override onBackPressed, so this checks the base class default of
        // false.
        assertEquals(false, fragment.onBackPressed());
    }
}
