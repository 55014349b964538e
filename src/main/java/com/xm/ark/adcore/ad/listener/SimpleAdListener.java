package com.xm.ark.adcore.ad.listener;

/**
 * 只关心部分广告事件时使用的回调
 */
public class SimpleAdListener extends AdEventListener {
}
