/*
 * Serializable bottom-tab descriptor holding an id, a position, a type, a title, a url, two icon
 * strings and a badge count. isShowRedPoint and clearRedPoint read and reset that count.
 */
package com.solvotor.shortvideo.module.main.bean;

import java.io.Serializable;

/**
 * 首页底部标签
 */
public class MainTabBean implements Serializable {

    private int id;
    private int index;
    /** 1 原生页面，2/4 网页 */
    private int type;
    private String title;
    private String url;
    private String iconSelected;
    private String iconUnSelect;
    /** 角标数，大于 0 时显示 */
    private int isAutoShowRed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
    }

    public int getIsAutoShowRed() {
        return isAutoShowRed;
    }

    public void setIsAutoShowRed(int isAutoShowRed) {
        this.isAutoShowRed = isAutoShowRed;
    }

    /**
     * Derived from the count: 3 gives true, while 0 or any negative value gives false.
     */
    public boolean isShowRedPoint() {
        return isAutoShowRed > 0;
    }

    /** 选中标签后清掉角标 */
    public void clearRedPoint() {
        // Only this object changes. isShowRedPoint then returns false until setIsAutoShowRed
        // stores a positive count again.
        isAutoShowRed = 0;
    }
}
