/*
 * Raw BaseEvent pairing an int code with a String payload.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * 业务通用型事件
 */
public class GenericEvent extends BaseEvent {
    public GenericEvent(int code, String data) {
        super(code, data);
    }
}
