/*
 * Event that passes an int status and a StringPair payload to BaseEvent.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

public class AdEvent extends BaseEvent<StringPair> {
    public AdEvent(int rewardStatus, StringPair data) {
        super(rewardStatus, data);
    }
}
