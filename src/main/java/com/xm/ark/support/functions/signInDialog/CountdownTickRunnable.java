/*
 * Runnable that refreshes a dialog's countdown label from countdownSeconds, reached through the
 * owner object. At zero or below it sets a final text and cancels the timer if there is one.
 * Otherwise it shows the current seconds followed by a suffix.
 */
package com.xm.ark.support.functions.signInDialog;

import com.solvotor.shortvideo.StringDecoder;

public final class CountdownTickRunnable implements Runnable {
    public final SignInDialog$2 owner;

    public CountdownTickRunnable(SignInDialog$2 signInDialog_2) {
        this.owner = signInDialog_2;
    }

    @Override
    public final void run() {
        if (this.owner.dialog.countdownSeconds <= 0) {
            this.owner.dialog.countdownText.setText(StringDecoder.decode(""));
            if (this.owner.dialog.countdownTimer != null) {
                this.owner.dialog.countdownTimer.cancel();
                return;
            }
            return;
        }
        this.owner.dialog.countdownText.setText(String.valueOf(this.owner.dialog.countdownSeconds) + StringDecoder.decode(""));
    }
}
