/*
 * LinearLayout whose onTouchEvent runs the normal handling but always returns true, so every touch
 * that reaches it is consumed here and goes no further.
 */
package com.solvotor.shortvideo.module.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 浏览器底部操作栏容器：拦下点击，不让触摸穿透到下面的网页
 */
public class BottomBarLayout extends LinearLayout {

    public BottomBarLayout(Context context) {
        super(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
}
