package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;

public class DelayedCallbackRunner {
    public static void runWithDelay(BoolCallback callback) {
        if (AdSwitchConfig.getBoolValue()) {
            ThreadUtils.runInUIThreadDelayed(new ConnectivityCheckTask(callback), 5000L);
        } else {
            callback.call(false);
        }
    }
}
