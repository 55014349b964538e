package com.xm.ark.channel.library;

import android.content.Context;

/**
 * 渠道号: 与 {@link ChannelUtils} 读取同一份渠道
 */
public class ChannelStore {

    public static String getChannel(Context context) {
        return ChannelUtils.getChannel(context);
    }
}
