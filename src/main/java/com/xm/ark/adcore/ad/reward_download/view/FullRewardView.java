/*
 * Full-size reward download view that inflates its layout and reports statistics. It sends one
 * tracking event each time it is attached to a window and one on each touch-down. The event names
 * and property values come from StringDecoder at call time.
 */
package com.xm.ark.adcore.ad.reward_download.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.xm.ark.R;
import com.xm.ark.statistics.StatisticsAgent;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;

public class FullRewardView extends FrameLayout {

    public FullRewardView(Context context) {
        this(context, null);
    }

    public FullRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.scenesdk_full_reward_download_layout, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is tracked, so a whole tap or drag gesture produces a single event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            StatisticsAgent.getInstance(getContext())
                    .track(StringDecoder.decode(""),
                            map);
        }
        // The event is still passed on to super after tracking, so child views receive every
        // touch.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // This runs on every attach, so a view that is removed and re-added is tracked again.
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode(""),
                StringDecoder.decode(""));
        StatisticsAgent.getInstance(getContext())
                .track(StringDecoder.decode(""), map);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
