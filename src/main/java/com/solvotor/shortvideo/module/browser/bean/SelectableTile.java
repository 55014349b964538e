/*
 * A tile that also records whether it has already been added to the home screen.
 */
package com.solvotor.shortvideo.module.browser.bean;

/**
 * 可添加到首页的快捷网址，记录是否已添加
 */
public class SelectableTile extends TileInfo {

    private boolean added;

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
