/*
 * Plain holder for a shortcut's name, url, icon resource and checked flag, with toJson producing
 * the stored form.
 */
package com.solvotor.shortvideo.module.browser.bean;

import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 浏览器首页的快捷网址
 */
public class TileInfo {

    private String name;
    private String url;
    private int iconRes;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** 存储用的 JSON，键与 ShortcutStore 读取时一致 */
    public JSONObject toJson() {
        // Only checked, name and url are written, under keys that StringDecoder returns; the icon
        // is not stored. Android's JSONObject leaves out a key whose value is null, so a null name
        // or url is simply missing.
        JSONObject item = new JSONObject();
        try {
            item.put(StringDecoder.decode(""), checked);
            item.put(StringDecoder.decode(""), name);
            item.put(StringDecoder.decode(""), url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }
}
