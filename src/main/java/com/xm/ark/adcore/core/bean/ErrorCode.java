/*
 * Integer status codes for ad display failures, plus one message constant; @Keep stops the
 * shrinker from removing them.
 */
package com.xm.ark.adcore.core.bean;

import androidx.annotation.Keep;

import com.solvotor.shortvideo.StringDecoder;

@Keep
public class ErrorCode {

    //广告正在加载中
    @Keep
    public static final int SCENEAD_AD_SHOW_IS_LOADING = 506;

    @Keep
    public static final int SCENEAD_AD_SHOW_CODE_ERROR = 507;

    //广告已经展示过，不能重复展示
    @Keep
    public static final int SCENEAD_AD_SHOW_IS_HAS_SHOW = 503;
    /**
     * Message paired with code 503, computed once when the class initializes.
     */
    public static final String SCENEAD_AD_SHOW_IS_HAS_SHOW_MSG = StringDecoder.decode("");

    //未知错误
    @Keep
    public static final int SCENEAD_AD_SHOW_UNKNOWN_ERROR = -500;
}
