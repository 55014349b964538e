/*
 * Posted by EcpmSplashAdListener.onAdShowFailed through runOnMainDelayed with a 1500 ms delay;
 * running it finishes the splash activity.
 */
package com.quavafen.web.handle.ecpm;

public final class FinishSplashActivityRunnable implements Runnable {
    public final EcpmSplashAdListener owner;

    public FinishSplashActivityRunnable(EcpmSplashAdListener ownerVar) {
        this.owner = ownerVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.activity.finish();
    }
}
