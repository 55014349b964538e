/*
 * ARouter service interface that answers two environment flags: debug mode and test-server mode.
 */
package com.obraren.tool.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 调试配置：是否调试模式、是否测试服
 */
public interface DebugConfigProvider extends IProvider {

    boolean isDebugMode();

    boolean isTestMode();
}
