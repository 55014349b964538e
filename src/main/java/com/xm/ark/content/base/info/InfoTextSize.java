package com.xm.ark.content.base.info;

/**
 * 资讯落地页字号
 */
public enum InfoTextSize {
    SMALL,
    NORMAL,
    LARGE
}
