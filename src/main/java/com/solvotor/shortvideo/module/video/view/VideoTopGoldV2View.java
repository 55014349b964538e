package com.solvotor.shortvideo.module.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 视频页顶部金元宝数：引导时显示当前数额
 */
public class VideoTopGoldV2View extends LinearLayout {

    private final TextView numText;
    private int currentNum;

    public VideoTopGoldV2View(Context context) {
        this(context, null);
    }

    public VideoTopGoldV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        numText = new TextView(context);
        addView(numText);
    }

    public void setGuideShow(int num) {
        currentNum = num;
        numText.setText(String.valueOf(num));
    }

    public int getCurrentNum() {
        return currentNum;
    }

    /** 没有答题进度时收起角标 */
    public void setTvFeatureVisible(boolean visible) {
        numText.setVisibility(visible ? VISIBLE : GONE);
    }
}
