/*
 * Base activity with a fixed setup order in onCreate: build the binding, set it as the content
 * view when present, inject ARouter @Autowired fields, then call initViewModel, initView and
 * initData.
 */
package com.obraren.tool.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Activity 基类：创建 ViewBinding 并设为内容，注入 @Autowired 参数，然后依次 initView、initData
 */
public abstract class AbstractActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding(getLayoutInflater());
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        // Injection runs before the init hooks so that they can read the injected fields.
        ARouter.getInstance().inject(this);
        initViewModel();
        initView();
        initData();
    }

    protected VB createBinding(@NonNull LayoutInflater inflater) {
        return createViewBinding(inflater);
    }

    protected VB createViewBinding(@NonNull LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    /**
     * The default null leaves the content view unset here; subclasses may override any one of the
     * three create methods, which chain down to this one.
     */
    protected VB inflateBinding(@NonNull LayoutInflater inflater) {
        return null;
    }

    protected void initViewModel() {
    }

    protected abstract void initView();

    protected abstract void initData();

    public VB getMViewBinding() {
        return binding;
    }
}
