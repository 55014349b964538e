/*
 * Runnable that compares a video's answer with the first of its split options and plays one of two
 * Lottie animations to match, then clears the fragment's pending-answer reference.
 */
package com.solvotor.shortvideo.module.video;

import android.view.View;

import com.solvotor.shortvideo.databinding.FragmentVideoSecondBinding;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.videostream.bean.VideoBean;

class VideoAnswerCheckTask implements Runnable {
    final VideoSecondFragment fragment;
    final VideoBean bean;

    VideoAnswerCheckTask(VideoSecondFragment fragment, VideoBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void run() {
        // split drops trailing empty strings, so an options string made only of separators gives
        // an empty array; firstOption then stays empty and only an empty answer would match it.
        String[] options = bean.getOptions().split(StringDecoder.decode(""));
        String firstOption = "";
        if (options.length >= 1) {
            firstOption = options[0];
        }
        // Play one animation when the first option is the answer, the other otherwise.
        if (bean.getAnswer().equals(firstOption)) {
            fragment.getVideoBinding().lottieSecond.setVisibility(View.VISIBLE);
            fragment.getVideoBinding().lottieSecond.setAnimation(StringDecoder.decode(""));
            fragment.getVideoBinding().lottieSecond.playAnimation();
        } else {
            fragment.getVideoBinding().lottieThird.setVisibility(View.VISIBLE);
            fragment.getVideoBinding().lottieThird.setAnimation(StringDecoder.decode(""));
            fragment.getVideoBinding().lottieThird.playAnimation();
        }
        // Clears the fragment's reference to this task once the chosen animation has started.
        VideoSecondFragment.setAnswerPendingRef(fragment, null);
    }
}
