/*
 * Runs on the main thread after an ad loads to hand the ad to the activity and record its source.
 * A deferred activity only gets pendingSetSource set; otherwise adHelper attaches the activity at
 * once. In both cases any available ad data is marked shown and its source id is copied into
 * encryptBean for later signing.
 */
package com.quavafen.web.handle.lottery;

import com.solvotor.shortvideo.StringDecoder;

public final class SourceIdRunnable implements Runnable {
    public final LotteryAdListener listener;

    @Override
    public final void run() {
        // Does nothing when adHelper is null.
        if (listener.activity.adHelper != null) {
            if (listener.activity.deferred) {
                listener.activity.pendingSetSource = true;
            } else {
                listener.activity.adHelper.attach(listener.activity);
            }
            if (listener.activity.adHelper.getAdData() != null) {
                listener.activity.adHelper.getAdData().markShown();
                StringDecoder.decode("");
                StringDecoder.decode("");
                listener.activity.encryptBean.setSourceId(listener.activity.adHelper.getAdData().getSourceId());
            }
        }
    }

    public SourceIdRunnable(LotteryAdListener listener) {
        this.listener = listener;
    }
}
