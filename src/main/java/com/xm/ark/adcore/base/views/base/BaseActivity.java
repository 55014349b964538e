package com.xm.ark.adcore.base.views.base;

/**
 * SDK 页面的 Activity 基类：即 {@link com.xm.ark.base.BaseActivity}
 */
public abstract class BaseActivity extends com.xm.ark.base.BaseActivity {
}
