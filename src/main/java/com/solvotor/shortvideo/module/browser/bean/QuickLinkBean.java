package com.solvotor.shortvideo.module.browser.bean;

/**
 * 首页九宫格里已添加的快捷网址
 */
public class QuickLinkBean extends TileInfo {
}
