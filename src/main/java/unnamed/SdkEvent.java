/*
 * Event that passes a what code and a data object to BaseEvent.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * SDK 配置事件
 */
public class SdkEvent extends BaseEvent {

    public SdkEvent(int what, Object data) {
        super(what, data);
    }
}
