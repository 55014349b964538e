package com.xm.ark.content.base;

/**
 * 把加载/错误状态交给宿主显示的内容页
 */
public interface IPluginWithViewState {

    void setLoading(IPluginViewState state);
}
