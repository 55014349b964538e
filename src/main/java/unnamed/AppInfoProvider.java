/*
 * Read-only ARouter provider contract that gives other modules app identity, device, network and
 * ad-request values such as app and user IDs, channel, OS version code, net mode and slot IDs,
 * plus a flag about disabling the Android ID.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppInfoProvider extends IProvider {
    int getAppId();

    String getAppName();

    int getAppVersionCode();

    String getAppPackage();

    String getChannel();

    String getAppKey();

    String getPrdId();

    String getUserId();

    String getOaid();

    String getDeviceId();

    String getBrandName();

    String getModelName();

    int getOsVersionCode();

    int getCountryCode();

    int getNetMode();

    String getUserAgent();

    String getSessionId();

    String getSceneId();

    String getPositionId();

    String getRequestId();

    String getSourceId();

    String getVendorName();

    String getAdSlotId();

    boolean isDisableAndroidId();
}
