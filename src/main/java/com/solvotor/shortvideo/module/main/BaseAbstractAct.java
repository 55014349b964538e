/*
 * Gives the screens in this package a shared guard. On create, start and resume, if the app-wide
 * AppStateHolder state is -1, the activity navigates through ARouter to another route and finishes
 * itself. Otherwise it behaves as a plain AbstractActivity, with empty initView and initData hooks
 * for subclasses to override.
 */
package com.solvotor.shortvideo.module.main;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.base.activity.AbstractActivity;

import unnamed.AppStateHolder;

public abstract class BaseAbstractAct<VB extends ViewBinding> extends AbstractActivity<VB> {

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppStateHolder.getInstance().state == -1) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            finish();
        }
    }

    @Override
    protected void onResume() {
        if (AppStateHolder.getInstance().state == -1) {
            // super.onResume runs on both branches before any navigation, because the framework
            // requires the super call in each lifecycle override.
            super.onResume();
            StringDecoder.decode("");
            StringDecoder.decode("");
            ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            finish();
        } else {
            super.onResume();
        }
    }

    @Override
    protected void onStart() {
        if (AppStateHolder.getInstance().state == -1) {
            super.onStart();
            StringDecoder.decode("");
            StringDecoder.decode("");
            ARouter.getInstance().build(StringDecoder.decode("")).navigation();
            finish();
        } else {
            super.onStart();
        }
    }
}
