/*
 * Returns a display string for the current network type reported by NetworkUtils, choosing a
 * StringDecoder result by the enum constant's ordinal position. Because the switch keys on
 * ordinal, reordering the NetworkType constants would change which string each type gets.
 */
package unnamed;

import com.blankj.utilcode.util.NetworkUtils;
import com.solvotor.shortvideo.StringDecoder;

/**
 * @Description 网络类型工具类
 */
public class NetworkTypeNames {

    /**
     * 获取网络类型描述
     */
    public static String getNetworkTypeName() {
        // 按 NetworkType 的枚举序号取值，序号 2 与未列出的序号走默认分支
        switch (NetworkUtils.getNetworkType().ordinal()) {
            case 0:
                return StringDecoder.decode("");
            case 1:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
            case 4:
                return StringDecoder.decode("");
            case 5:
                return StringDecoder.decode("");
            case 6:
                return StringDecoder.decode("");
            case 7:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");
        }
    }
}
