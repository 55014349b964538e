/*
 * ARouter provider interface that supplies the identity strings statistics need: app key, device,
 * channel, user session and versions.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 统计所需的身份信息：应用 key、设备、渠道、用户会话与版本
 */
public interface StatisticsProvider extends IProvider {
    String getAppKey();

    String getDeviceId();

    String getChannelId();

    String getUserSession();

    String getAppVersion();

    String getSdkVersion();

    String getBuildId();
}
