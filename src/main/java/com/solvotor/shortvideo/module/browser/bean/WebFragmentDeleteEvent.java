/*
 * Immutable event that carries a drag distance; getDistance and getDragDistance return the same
 * value.
 */
package com.solvotor.shortvideo.module.browser.bean;

/**
 * 缩略模式下把窗口上下拖走时发出的删除事件，带拖动距离
 */
public class WebFragmentDeleteEvent {

    private final int distance;

    public WebFragmentDeleteEvent(int distance) {
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }

    public int getDragDistance() {
        return distance;
    }
}
