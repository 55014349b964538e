/*
 * Base for result dialog views. The constructor inflates getLayRes() without a parent and then
 * calls initView; findViewById searches that inflated container.
 */
package com.xm.ark.support.functions.idiom_answer.view.result_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 结果视图基类：加载布局后初始化
 */
public abstract class BaseResultDialogView implements IResultDialogView {

    private final Context context;

    private final View container;

    BaseResultDialogView(Context context) {
        this.context = context;
        this.container = LayoutInflater.from(context).inflate(getLayRes(), null);
        // Runs from the base constructor, before subclass field initialisers have run, so initView
        // must not rely on subclass fields.
        initView();
    }

    protected abstract int getLayRes();

    protected abstract void initView();

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) container.findViewById(id);
    }

    @Override
    public View getContainer() {
        return container;
    }

    @Override
    public void showClickAdTagView() {
    }

    @Override
    public void hideClickAdTagView() {
    }
}
