package com.xm.ark.support.functions.wheel.data;

import androidx.annotation.Keep;

/**
 * 转盘抽奖结果
 */
@Keep
public class WheelLotteyDarwBean {
}
