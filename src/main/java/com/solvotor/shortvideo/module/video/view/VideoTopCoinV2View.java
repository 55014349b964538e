/*
 * Top-bar cash view built in code as a vertical stack of two TextViews: a cash amount and a guide
 * line that starts hidden. setCashSecondData only stores the value, and updateDisplay formats and
 * shows it. A new value therefore appears only after both calls.
 */
package com.solvotor.shortvideo.module.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 视频页顶部现金余额：先记下新余额，播完金币动画后再刷新显示
 */
public class VideoTopCoinV2View extends LinearLayout {

    private final TextView cashText;
    private final TextView guideText;
    /**
     * 0 until set, so calling updateDisplay before setCashSecondData shows 0.00.
     */
    private float cashValue;

    public VideoTopCoinV2View(Context context) {
        this(context, null);
    }

    public VideoTopCoinV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        cashText = new TextView(context);
        guideText = new TextView(context);
        guideText.setVisibility(GONE);
        addView(cashText);
        addView(guideText);
    }

    /** 记下新的现金余额（元） */
    public void setCashSecondData(float cash) {
        this.cashValue = cash;
    }

    /** 把记下的余额显示出来，保留两位小数 */
    public void updateDisplay() {
        // Float.toString avoids binary float noise, then DOWN truncates toward zero: 1.239f shows
        // as 1.23 and -1.239f as -1.23.
        cashText.setText(new BigDecimal(Float.toString(cashValue)).setScale(2, RoundingMode.DOWN).toPlainString());
    }

    /** 新手引导：显示当前金币数 */
    public void setGuideShow(int coin) {
        guideText.setText(String.valueOf(coin));
        // Once shown, the guide line stays visible; no method here hides it again.
        guideText.setVisibility(VISIBLE);
    }
}
