/*
 * Base fragment that builds its view from a ViewBinding in onCreateView and calls initView, then
 * initData, from onViewCreated once the view exists. Creation runs createBinding →
 * createViewBinding → inflateBinding, and the last returns null unless a subclass overrides one of
 * them.
 */
package com.obraren.tool.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment 基类：onCreateView 创建 ViewBinding，视图建好后依次 initView、initData
 */
public abstract class AbstractFragment<VB extends ViewBinding> extends Fragment {
    protected VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        if (binding != null) {
            return binding.getRoot();
        }
        // Without a binding, Fragment's own onCreateView decides the view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView has returned, so the binding, if any, is already set when
        // the hooks run.
        initView();
        initData();
    }

    protected VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return createViewBinding(inflater, container);
    }

    protected VB createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflateBinding(inflater, container);
    }

    protected VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    protected abstract void initView();

    protected abstract void initData();

    public VB getViewBinding() {
        return binding;
    }

    /**
     * 返回 true 表示页面自己处理了返回键
     */
    public boolean onBackPressed() {
        return false;
    }

    protected <T extends ViewModel> T obtainViewModel(@NonNull ViewModelStoreOwner owner, @NonNull Class<T> modelClass) {
        // A new provider each call still yields the same instance for the same owner and class:
        // passing the activity shares it with the activity and its other fragments, while passing
        // the fragment scopes it to this fragment.
        return new ViewModelProvider(owner).get(modelClass);
    }
}
