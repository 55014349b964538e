/*
 * ARouter service interface that gives the statistics code its report URLs, with a separate one
 * for test, and the product tag.
 */
package com.obraren.tool.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 统计（神策）配置：上报地址、测试环境上报地址、产品标识
 */
public interface StatisticsConfigProvider extends IProvider {

    String getServerUrl();

    String getTestServerUrl();

    String getProductTag();
}
