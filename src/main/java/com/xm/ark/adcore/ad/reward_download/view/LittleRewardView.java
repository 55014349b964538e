/*
 * Small floating reward prompt with two endless animations: a hand that bobs up and down and a
 * light that spins. The animations are attached in the constructor, started on each window attach
 * and cleared on detach. Any touch-down removes the view from its parent and sends a tracking
 * event. Attaching the view also sends a tracking event.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.utils.PxUtils;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;

public class LittleRewardView extends FrameLayout {

    private View handView;
    private View lightView;

    private TranslateAnimation handAnimation;
    private RotateAnimation lightAnimation;

    public LittleRewardView(Context context) {
        this(context, null);
    }

    public LittleRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.scenesdk_little_reward_download_layout, this);

        handView = findViewById(R.id.hand);
        // Only the Y offset changes: from +10 dp down to -15 dp, a 25 dp travel every 500 ms.
        handAnimation = new TranslateAnimation(0, 0, PxUtils.dip2px(10), -PxUtils.dip2px(15));
        handAnimation.setDuration(500);
        handAnimation.setRepeatCount(ValueAnimator.INFINITE);
        // setAnimation only attaches the animation, and onAttachedToWindow starts it.
        handView.setAnimation(handAnimation);

        TextView rewardCoinValueTv = findViewById(R.id.reward_text);
        AssetManager am = context.getAssets();
        // The reward text typeface is loaded from an asset path decoded at runtime.
        Typeface font = Typeface.createFromAsset(am, StringDecoder.decode(""));
        rewardCoinValueTv.setTypeface(font);

        lightView = findViewById(R.id.fo_light);
        // The pivot is the view's center (0.5, 0.5 relative to itself), so the light spins in
        // place.
        lightAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Linear interpolation keeps the 360-degree turn at a constant speed, so the 2500 ms loop
        // has no visible seam.
        lightAnimation.setInterpolator(new LinearInterpolator());
        lightAnimation.setDuration(2500);
        lightAnimation.setRepeatCount(ValueAnimator.INFINITE);
        lightView.setAnimation(lightAnimation);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The view detaches itself on the first touch-down, which also triggers
            // onDetachedFromWindow. The event is still dispatched afterwards.
            ViewUtils.removeParent(this);
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
            StatisticsAgent.getInstance(getContext()).track(StringDecoder.decode(""), map);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This restarts on every attach, so re-adding the view resumes both loops.
        if (handAnimation != null) {
            handAnimation.start();
        }
        if (lightAnimation != null) {
            lightAnimation.start();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode(""),
                StringDecoder.decode(""));
        StatisticsAgent.getInstance(getContext())
                .track(StringDecoder.decode(""), map);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the animations on detach stops the infinite loops from running while the view
        // is off screen.
        if (handView != null) {
            handView.clearAnimation();
        }
        if (lightView != null) {
            lightView.clearAnimation();
        }
    }
}
