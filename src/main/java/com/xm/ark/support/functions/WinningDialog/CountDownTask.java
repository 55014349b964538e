/*
 * Timer task that ticks the close countdown of GeneralWinningDialog once a second; onCreate
 * schedules it when closeType is 1. It decrements the shared counter on the timer thread and posts
 * the view changes to the dialog's main-thread handler. At zero it swaps the countdown label for
 * the close button and cancels the timer.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.view.View;

import com.solvotor.shortvideo.StringDecoder;

import java.util.TimerTask;

class CountDownTask extends TimerTask {
    final GeneralWinningDialog dialog;

    CountDownTask(GeneralWinningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Starting from 3, the ticks show 2, then 1, and the third tick, about 3 s after
        // scheduling, reveals the close button.
        dialog.countDown--;
        dialog.handler.post(new Runnable() {
            @Override
            public void run() {
                if (dialog.countDown <= 0) {
                    dialog.countDownText.setVisibility(View.GONE);
                    dialog.closeButton.setVisibility(View.VISIBLE);
                    // Cancelling stops any further ticks once the button is visible.
                    dialog.countDownTimer.cancel();
                } else {
                    dialog.countDownText.setText(String.format(StringDecoder.decode(""), dialog.countDown));
                }
            }
        });
    }
}
