package com.xm.ark.support.functions.coin.bean;

import androidx.annotation.Keep;

/**
 * 货币配置
 */
@Keep
public class CoinConfig {
}
