package com.xm.ark.support.functions.coin.bean;

import androidx.annotation.Keep;

/**
 * 用户货币信息
 */
@Keep
public class UserCoinInfo {
}
