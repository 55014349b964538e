/*
 * Wraps a Callback that receives the DeviceActivateBean produced by a device activation result.
 */
package unnamed;

import com.xm.ark.deviceActivate.DeviceActivateBean;

/**
 * 设备激活结果的回调
 */
public class ActivateCallbackHolder {

    public final Callback callback;

    public ActivateCallbackHolder(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onResult(DeviceActivateBean bean);
    }
}
