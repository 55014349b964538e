/*
 * Runnable that reports false to its callback only when AppState.isFlagTwo() is false and
 * DebugSwitch.isEnabled() is true, otherwise true.
 */
package unnamed;

class ConnectivityCheckTask implements Runnable {
    final BoolCallback callback;

    ConnectivityCheckTask(BoolCallback boolCallback) {
        this.callback = boolCallback;
    }

    @Override
    public void run() {
        if (!AppState.isFlagTwo() && DebugSwitch.isEnabled()) {
            this.callback.call(false);
        } else {
            this.callback.call(true);
        }
    }
}
