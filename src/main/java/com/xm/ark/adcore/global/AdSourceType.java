/*
 * Names the ad format of an ad source as one of five constants.
 */
package com.xm.ark.adcore.global;

/**
 * 广告源的广告形式
 */
public enum AdSourceType {
    OTHER,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    SPLASH
}
