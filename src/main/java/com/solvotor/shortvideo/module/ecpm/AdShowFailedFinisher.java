/*
 * Runnable that finishes the listener's activity. EcpmAdListener schedules it 1.5 s after the ad
 * fails to show.
 */
package com.solvotor.shortvideo.module.ecpm;

public final class AdShowFailedFinisher implements Runnable {
    public final EcpmAdListener listener;

    @Override
    public final void run() {
        listener.activity.finish();
    }

    public AdShowFailedFinisher(EcpmAdListener listener) {
        this.listener = listener;
    }
}
