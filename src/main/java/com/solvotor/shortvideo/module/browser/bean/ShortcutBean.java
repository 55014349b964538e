package com.solvotor.shortvideo.module.browser.bean;

/**
 * 快捷设置页列出的预置网址
 */
public class ShortcutBean extends SelectableTile {
}
