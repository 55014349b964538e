package com.xm.ark.adcore.web.appOffer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 应用推广任务的类型（字符串常量）
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AppOfferType {
}
