/*
 * Lets web JS interfaces drive the hosting page or view: lifecycle actions, refresh, behaviour
 * toggles, loading UI, and reward views built from AdModuleExcitationBean. BaseWebInterface
 * reaches it only through a weak reference, so calls must allow for it being gone.
 */
package com.xm.ark.base.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * 承载 SDK 网页的容器(页面或控件), 供网页 JS 接口控制
 */
public interface IBaseWebViewContainer {

    Activity getActivity();

    ViewGroup getBannerContainer();

    ViewGroup getNativeAdGroup();

    void close();

    void reload();

    void pullToRefresh();

    void onRefreshComplete();

    void enablePullToRefresh(boolean enable);

    void enableOnBackPressed(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void showLoadingDialog();

    void hideLoadingDialog();

    void showLoadingPage();

    void hideLoadingPage();

    /**
     * The buttons arrive as one raw JSON string; parsing is left to the implementation.
     */
    void setActionButtons(String actionsJson);

    void showRewardView(AdModuleExcitationBean bean);

    void showExitRewardView(AdModuleExcitationBean bean);

    void updateTipStatus(int count);
}
