package com.xm.ark.content.base.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 内容平台下的产品类型（与 ContentPlatformKey.platformType 相同）
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ContentPlatformType {
}
