/*
 * Snapshot of the channel string and the boolean flag from AdSwitchConfig, taken fresh at each get
 * call.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 网络请求公共配置：激活后的渠道与自然量标记
 */
public class NetworkConfig {

    public final String channel;

    public final boolean natureChannel;

    private NetworkConfig(String channel, boolean natureChannel) {
        this.channel = channel;
        this.natureChannel = natureChannel;
    }

    /**
     * 渠道已激活时配置可用
     */
    public static boolean isReady() {
        // Ready means the channel string is non-empty; get itself does not check this and may
        // carry an empty channel.
        return !TextUtils.isEmpty(AdSwitchConfig.getStringValue());
    }

    public static NetworkConfig get() {
        return new NetworkConfig(AdSwitchConfig.getStringValue(), AdSwitchConfig.getBoolValue());
    }
}
