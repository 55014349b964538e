package com.xm.ark.support.functions.innerbuy;

import androidx.annotation.Keep;

/**
 * 订单状态
 */
@Keep
public class OrderStatus {
}
