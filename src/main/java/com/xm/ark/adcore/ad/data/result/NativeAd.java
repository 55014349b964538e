/*
 * Base for platform ad wrappers: subclasses supply title, icon, package name and source type, and
 * toJSONData gathers those four into one JSON object. The single-View registerView wraps its
 * argument in a one-element list and calls the list version, and unRegisterView does nothing
 * unless overridden.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.core.IAdListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 原生（自渲染）广告数据，T 为广告平台的原始数据
 */
public abstract class NativeAd<T> {

    /**
     * Final, so the platform object cannot be swapped after construction; the listener can,
     * through setAdListener.
     */
    protected final T data;
    protected IAdListener adListener;

    public NativeAd(T data, IAdListener adListener) {
        this.data = data;
        this.adListener = adListener;
    }

    public T getData() {
        return data;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public abstract String getTitle();

    public abstract String getIconUrl();

    public abstract String getPackageName();

    public abstract String getSourceType();

    /**
     * 绑定展示容器和可点击的 View，由广告平台统计曝光和点击
     */
    public abstract void registerView(ViewGroup container, List<View> clickViews);

    public void registerView(ViewGroup container, View clickView) {
        // Collections.singletonList is immutable, so a subclass adding to clickViews gets
        // UnsupportedOperationException.
        registerView(container, java.util.Collections.singletonList(clickView));
    }

    /**
     * 解除绑定（展示容器被移除时）
     */
    public void unRegisterView() {
    }

    /**
     * 给网页使用的数据
     */
    public JSONObject toJSONData() {
        JSONObject json = new JSONObject();
        // JSONException is swallowed, so the object is returned with whatever keys were already
        // put.
        try {
            // JSONObject.put with a null value drops the key, so a null getter result leaves that
            // key out rather than storing null.
            json.put("title", getTitle());
            json.put("icon", getIconUrl());
            json.put("packageName", getPackageName());
            json.put("sourceType", getSourceType());
        } catch (JSONException ignored) {
        }
        return json;
    }
}
