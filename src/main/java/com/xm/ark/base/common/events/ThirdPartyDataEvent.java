/*
 * Event with an int code and an optional String payload, both handed to the BaseEvent
 * constructors.
 */
package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

/**
 * 第三方翻倍数据事件
 */
public class ThirdPartyDataEvent extends BaseEvent<String> {

    public ThirdPartyDataEvent(int what) {
        super(what);
    }

    public ThirdPartyDataEvent(int what, String data) {
        super(what, data);
    }
}
