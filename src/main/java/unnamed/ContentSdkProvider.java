/*
 * ARouter provider contract that supplies a content SDK's callback config, app credentials, user
 * and position ids, and debug and enabled flags.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ContentSdkProvider extends IProvider {
    AdEventCallback getConfig();

    String getAppId();

    String getAppKey();

    boolean isDebug();

    String getUserId();

    String getPositionId();

    boolean isEnabled();
}
