package com.xm.ark.content.base;

/**
 * 内容页的加载/错误状态显示
 */
public interface IPluginViewState {

    /**
     * @param loadingOrLoaded View.VISIBLE(0) 显示加载中，其他值隐藏
     */
    void changeLoading(int loadingOrLoaded);

    /**
     * @param error View.VISIBLE(0) 显示错误页，其他值隐藏
     */
    void changeError(int error);
}
