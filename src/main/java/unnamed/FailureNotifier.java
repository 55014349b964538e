/*
 * Runnable that holds a failure message and passes it to the listener's onFail only when some
 * executor runs it.
 */
package unnamed;

// 在 run() 中回调请求失败
class FailureNotifier implements Runnable {
    final AdInteractionListener listener;
    final String errorMessage;

    FailureNotifier(AdRequestHolder requestHolder, AdInteractionListener listener, String errorMessage) {
        this.listener = listener;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        listener.onFail(errorMessage);
    }
}
