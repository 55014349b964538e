package com.tools.base.utils;

import unnamed.ConfigStrings;

/**
 * 用户状态：是否已领过新人奖励（标记位）
 */
public class UserStateUtil {

    public static boolean isAgreed() {
        return MmkvStore.getBoolean(ConfigStrings.secondaryValue, false);
    }
}
