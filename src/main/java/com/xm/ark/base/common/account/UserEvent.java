/*
 * Event with an int code and an optional untyped payload, both handed to the BaseEvent
 * constructors.
 */
package com.xm.ark.base.common.account;

import com.xm.ark.base.common.BaseEvent;

/**
 * 用户信息相关事件
 */
public class UserEvent extends BaseEvent<Object> {

    public UserEvent(int what) {
        super(what);
    }

    public UserEvent(int what, Object data) {
        super(what, data);
    }
}
