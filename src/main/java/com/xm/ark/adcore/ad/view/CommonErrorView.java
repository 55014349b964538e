/*
 * A vertical, centred LinearLayout holding one retry button built in code. Callers attach the
 * retry action through setRefrshBtClickListner.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solvotor.shortvideo.StringDecoder;

/**
 * 页面加载失败时显示，带重新加载按钮
 */
public class CommonErrorView extends LinearLayout {

    private final Button refreshButton;

    public CommonErrorView(Context context) {
        // Delegates with null attributes, so every construction path builds the button once.
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        refreshButton = new Button(context);
        // The label comes from StringDecoder when the view is constructed.
        refreshButton.setText(StringDecoder.decode(""));
        addView(refreshButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 点击重新加载
     */
    public void setRefrshBtClickListner(View.OnClickListener listener) {
        // Replaces any listener set earlier.
        refreshButton.setOnClickListener(listener);
    }
}
