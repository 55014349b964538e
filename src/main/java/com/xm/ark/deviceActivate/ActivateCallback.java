/*
 * RequestCallback listener built from an activate task and bean; its constructor stores neither.
 */
package com.xm.ark.deviceActivate;

import unnamed.RequestCallback;

class ActivateCallback implements RequestCallback.Listener {
    ActivateCallback(DeviceActivator.ActivateTask task, DeviceActivateBean bean) {
        // no-op
    }
}
