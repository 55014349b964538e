/*
 * ViewPager that ignores all touch input, so pages change only through code. Both touch methods
 * return false, and setCurrentItem(int) is forced to switch without smooth scrolling.
 */
package com.solvotor.shortvideo.module.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动切换的 ViewPager，只能由底部标签切换
 */
public class NoSlideViewPager extends ViewPager {

    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touches to the children, so page content stays clickable while
        // swipes never move the pager.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument overload is redirected, so callers of setCurrentItem(item, true)
        // still get a smooth scroll.
        super.setCurrentItem(item, false);
    }
}
