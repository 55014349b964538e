/*
 * Decides from a boolean switch whether a callback waits for a delayed main-thread task or gets
 * false at once.
 */
package unnamed;

import com.obraren.tool.utils.ThreadUtils2;

public class DelayedCallbackRunner {
    public static void runWithDelay(BoolCallback callback) {
        if (AdSwitchConfig.getBoolValue()) {
            // The switch is on, so ConnectivityCheckTask is posted to the main thread 5000 ms
            // later and owns the callback.
            ThreadUtils2.runOnMainDelayed(new ConnectivityCheckTask(callback), 5000L);
        } else {
            callback.call(false);
        }
    }
}
