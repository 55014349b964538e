package com.xm.ark.adcore.core;

import com.sdk.engine.IDParams;

/**
 * 风控引擎初始化时取设备标识
 */
class AidIdCallback implements IDParams {
    final AidBinder binder;

    AidIdCallback(AidBinder binder) {
        this.binder = binder;
    }

    @Override
    public String getOaid() {
        MdidInfo info = AdCoreConfig.getMdidInfo();
        return info == null ? null : info.getOaid();
    }
}
