/*
 * Runnable that finishes the listener's activity. EcpmAdListener schedules it 1.5 s after an ad
 * load failure.
 */
package com.solvotor.shortvideo.module.ecpm;

public final class AdFailedFinisher implements Runnable {
    public final EcpmAdListener listener;

    @Override
    public final void run() {
        listener.activity.finish();
    }

    public AdFailedFinisher(EcpmAdListener listener) {
        this.listener = listener;
    }
}
