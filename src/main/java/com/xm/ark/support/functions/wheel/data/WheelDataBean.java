package com.xm.ark.support.functions.wheel.data;

import androidx.annotation.Keep;

/**
 * 转盘页数据
 */
@Keep
public class WheelDataBean {
}
