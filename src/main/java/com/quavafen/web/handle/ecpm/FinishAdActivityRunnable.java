/*
 * Posted by EcpmAdListener.onAdFailed through runOnMainDelayed with a 1500 ms delay; running it
 * finishes the listener's activity.
 */
package com.quavafen.web.handle.ecpm;

public final class FinishAdActivityRunnable implements Runnable {
    public final EcpmAdListener listener;

    public FinishAdActivityRunnable(EcpmAdListener ecpmAdListener) {
        this.listener = ecpmAdListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.activity.finish();
    }
}
