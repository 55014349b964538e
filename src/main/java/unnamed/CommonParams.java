/*
 * Eager singleton that exposes shared request parameters. The device id is computed again on every
 * call by IdentityHelper from the application context.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * 请求公共参数
 */
public class CommonParams {

    private static final CommonParams INSTANCE = new CommonParams();

    public static CommonParams getInstance() {
        return INSTANCE;
    }

    /**
     * 设备标识
     */
    public String getId() {
        return IdentityHelper.getIdentity(Utils.getApp());
    }
}
