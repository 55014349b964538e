/*
 * Null subscribers are ignored, and the isRegistered checks make repeat calls harmless, since
 * EventBus throws on a second register of the same object.
 */
package com.xm.ark.base.common;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册工具: 避免重复注册与未注册时注销
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
