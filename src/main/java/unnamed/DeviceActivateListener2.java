/*
 * Activation callback that hands control back to DeviceActivator: each proceed signal and each
 * failed result calls DeviceActivator.proceed, after logging through DebugLogger.
 */
package unnamed;

import com.xm.ark.deviceActivate.operation.ActivateCallback;
import com.solvotor.shortvideo.StringDecoder;

class DeviceActivateListener2 implements ActivateCallback {

    final DeviceActivator controller;

    DeviceActivateListener2(DeviceActivator controller) {
        this.controller = controller;
    }

    @Override
    public void onProceed() {
        DebugLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        DeviceActivator.proceed(controller);
    }

    @Override
    public void onResult(boolean isSucceed) {
        DebugLogger.log(StringDecoder.decode("") + isSucceed,
                StringDecoder.decode("") + isSucceed
        );
        // A successful result does not call proceed here; only a failure moves the flow on.
        if (!isSucceed) {
            DeviceActivator.proceed(controller);
        }
    }

}
