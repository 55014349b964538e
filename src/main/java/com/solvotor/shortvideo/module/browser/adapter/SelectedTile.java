/*
 * Copies the name, url and icon from a selectable tile into a new home link marked checked; the
 * added flag is not carried over.
 */
package com.solvotor.shortvideo.module.browser.adapter;

import com.solvotor.shortvideo.module.browser.bean.QuickLinkBean;
import com.solvotor.shortvideo.module.browser.bean.SelectableTile;

/**
 * 从快捷设置页选中、加到首页的网址
 */
public class SelectedTile extends QuickLinkBean {

    public SelectedTile(SelectableTile tile) {
        setName(tile.getName());
        setUrl(tile.getUrl());
        setIconRes(tile.getIconRes());
        setChecked(true);
    }
}
