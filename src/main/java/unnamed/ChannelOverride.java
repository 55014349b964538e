/*
 * Returns the server-supplied channel string that AdSwitchConfig holds.
 */
package unnamed;

/**
 * 服务端下发的激活渠道，优先于 apk 中的渠道
 */
public class ChannelOverride {

    public static String getChannel() {
        return AdSwitchConfig.getStringValue();
    }
}
