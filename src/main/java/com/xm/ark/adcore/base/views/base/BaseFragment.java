package com.xm.ark.adcore.base.views.base;

/**
 * SDK页面的 Fragment 基类：即 {@link com.xm.ark.base.BaseFragment}（按布局创建后 initView，对用户可见时 initData 一次）
 */
public abstract class BaseFragment extends com.xm.ark.base.BaseFragment {
}
