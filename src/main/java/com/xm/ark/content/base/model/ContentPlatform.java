package com.xm.ark.content.base.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 内容平台名（与 ContentPlatformKey.platform 相同）
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ContentPlatform {
}
