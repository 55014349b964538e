/*
 * ARouter service interface through which shared code asks the host app for product identity,
 * channel, notification icon and network type.
 */
package com.obraren.tool.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 产品与网络配置：产品 id、默认渠道、通知图标、网络类型（getNetMode 为 0 时用默认网络类型，否则用备用网络类型）
 */
public interface NetConfigProvider extends IProvider {

    String getPrdId();

    String getDefaultChannel();

    int getNotificationIcon();

    int getNetMode();

    String getDefaultNetType();

    String getAlternateNetType();
}
