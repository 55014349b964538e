/*
 * Shows a full-screen prompt whose confirm button pulses, with its close and confirm buttons
 * handled by two listener classes that hold this activity. initView logs an event, starts the
 * animation, cancels the window transition and calls StatusBarUtil.setTranslate before wiring the
 * buttons. Both listeners end by calling finish. overridePendingTransition(0, 0) is repeated in
 * onDestroy so that closing is not animated either.
 */
package com.solvotor.shortvideo.module.main.other;

import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xm.ark.utils.StatusBarUtil;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.databinding.ActivityNewUserStayBinding;
import com.solvotor.shortvideo.module.main.BaseAbstractAct;

import unnamed.EventTracker;

public class NewUserStayActivity extends BaseAbstractAct {


    @Override
    protected void initView() {
        EventTracker.trackEvent(StringDecoder.decode(""));
        //创建点击动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.95f, 1.05f, 0.95f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        ((ActivityNewUserStayBinding) binding).confirmButton.startAnimation(scaleAnimation);
        // Passing 0 for both resources turns off the enter and exit animations for this
        // transition.
        overridePendingTransition(0, 0);
        StatusBarUtil.setTranslate(this);
        ((ActivityNewUserStayBinding) binding).closeButton.setOnClickListener(new NewUserStayCloseListener(this));
        ((ActivityNewUserStayBinding) binding).confirmButton.setOnClickListener(new NewUserStayConfirmListener(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected ViewBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityNewUserStayBinding.inflate(inflater);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        overridePendingTransition(0, 0);
    }
}
