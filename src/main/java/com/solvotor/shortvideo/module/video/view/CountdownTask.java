/*
 * TimerTask that counts the lottery view's dormancyTime down by one per run and shows it as text.
 * Each run is posted to the main thread, so the view and the counter are changed only there. When
 * the count reaches zero, it shows and plays the Lottie animation, hides the text and cancels and
 * clears the view's timer.
 */
package com.solvotor.shortvideo.module.video.view;

import android.view.View;

import com.obraren.tool.utils.ThreadUtils2;
import com.solvotor.shortvideo.StringDecoder;

import java.util.TimerTask;

import unnamed.StringHelper;

class CountdownTask extends TimerTask {
    final VideoLotteryV3View lotteryView;

    CountdownTask(VideoLotteryV3View view) {
        this.lotteryView = view;
    }

    @Override
    public void run() {
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Without a text view nothing happens, and dormancyTime is not decremented either.
                if (lotteryView.timeText != null) {
                    --lotteryView.dormancyTime;
                    if (lotteryView.dormancyTime <= 0) {

                        if (lotteryView.lottieView != null) {
                            lotteryView.lottieView.setVisibility(View.VISIBLE);
                            lotteryView.lottieView.playAnimation();
                        }

                        lotteryView.timeText.setVisibility(View.GONE);
                        lotteryView.timeText.setText(StringDecoder.decode(""));
                        // Cancelling stops further runs; setting the field to null lets the view
                        // tell that no countdown is active.
                        if (lotteryView.timer != null) {
                            lotteryView.timer.cancel();
                            lotteryView.timer = null;
                        }
                    } else {
                        // The value is read as seconds. For example, 3725 gives h=1 with 125 left,
                        // then minute=2 and second=5.
                        long timer = lotteryView.dormancyTime;
                        StringBuilder result = new StringBuilder();
                        int hour = 60 * 60;
                        int h = (int) (timer / hour);
                        timer = timer - h * hour;
                        // The hour part appears only when at least one hour is left, so shorter
                        // counts start with the minutes.
                        if (h > 0) {
                            //时
                            StringHelper.appendIntAndDecoded(result, h, "");
                        }

                        int minuteHour = 60;
                        int minute = (int) (timer / minuteHour);
                        timer = timer - minute * minuteHour;

                        if (minute >= 0) {
                            //分
                            if (minute < 10) {
                                result.append(StringDecoder.decode("") + minute);
                                result.append(StringDecoder.decode(""));
                            } else {
                                StringHelper.appendIntAndDecoded(result, minute, "");
                            }
                        }

                        int second = (int) timer;
                        if (second >= 0) {
                            //秒
                            if (second < 10) {
                                result.append(StringDecoder.decode("") + second);
                            } else {
                                result.append(second);
                            }
                        }

                        lotteryView.timeText.setText(result.toString());
                    }
                }
            }
        });
    }

}
