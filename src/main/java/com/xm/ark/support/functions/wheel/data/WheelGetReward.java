package com.xm.ark.support.functions.wheel.data;

import androidx.annotation.Keep;

/**
 * 转盘奖励详情
 */
@Keep
public class WheelGetReward {
}
