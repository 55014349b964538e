/*
 * BaseEvent typed to String, pairing an int code with text.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * 纯字符串型事件
 */
public class StringEvent extends BaseEvent<String> {
    public StringEvent(int code, String data) {
        super(code, data);
    }
}
