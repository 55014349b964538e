/*
 * RequestCallback listener built from a nature task, which its constructor does not store.
 */
package com.xm.ark.deviceActivate;

import unnamed.RequestCallback;

class NatureCallback implements RequestCallback.Listener {

    NatureCallback(DeviceActivator.NatureTask task) {}
}
