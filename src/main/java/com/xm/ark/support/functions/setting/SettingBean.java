package com.xm.ark.support.functions.setting;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 设置页参数
 */
@Keep
public class SettingBean implements Serializable {
}
