package com.solvotor.shortvideo.module.video;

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
        String[] split = bean.getOptions().split(StringDecoder.decode(""));
        String str = "";
        if (split.length >= 1) {
            str = split[0];
        }
        // Play one animation when the first option is in the answer, the other otherwise.
        if (bean.getAnswer().contains(str)) {
            ((FragmentVideoSecondBinding) fragment.binding).lottieSecond.setVisibility(0);
            ((FragmentVideoSecondBinding) fragment.binding).lottieSecond.setAnimation(StringDecoder.decode(""));
            ((FragmentVideoSecondBinding) fragment.binding).lottieSecond.o00O0o();
        } else {
            ((FragmentVideoSecondBinding) fragment.binding).lottieThird.setVisibility(0);
            ((FragmentVideoSecondBinding) fragment.binding).lottieThird.setAnimation(StringDecoder.decode(""));
            ((FragmentVideoSecondBinding) fragment.binding).lottieThird.o00O0o();
        }
        VideoSecondFragment.setAnswerPendingRef(fragment, null);
    }
}
