/*
 * Supplies the OAID for IDParams, read from AdCoreConfig parameters on each call.
 */
package com.xm.ark.adcore.core;

import com.sdk.engine.IDParams;

class DeviceIdParams implements IDParams {
    DeviceIdParams(AidBinder b) {

    }

    @Override
    public String getOaid() {
        return AdCoreConfig.getParams().getOaid();
    }

}
