/*
 * ViewPager with two modes, set by setFullScreen. In full screen, the default, it neither
 * intercepts nor handles touches, so pages receive them and swiping is off. Otherwise it
 * intercepts every touch, lets the pager swipe, and treats a short press that moves less than the
 * touch slop as a tap that calls OnLayoutClickListener.
 */
package com.solvotor.shortvideo.module.browser.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * 多窗口浏览页容器：全屏时不能左右滑动；缩略模式下可滑动切换，点一下页面回到全屏
 */
public class MyViewPager extends ViewPager {

    private boolean fullScreen = true;
    private OnLayoutClickListener onLayoutClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setOnLayoutClickListener(OnLayoutClickListener listener) {
        this.onLayoutClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (fullScreen) {
            return false;
        }
        // The down point is saved here as well, because once this returns true the gesture goes to
        // onTouchEvent, which compares the release point against it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        // Super is still called, so the pager's own drag tracking sees the event.
        super.onInterceptTouchEvent(ev);
        // 缩略模式下页面本身不接收触摸
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (fullScreen) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Tap test on both axes; for example, with a slop of 16 px, a press at (100, 200)
                // released at (110, 205) is a tap, while a release at (140, 200) is a swipe.
                if (Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop
                        && onLayoutClickListener != null) {
                    // Super runs first so the pager finishes its gesture before the callback.
                    super.onTouchEvent(ev);
                    onLayoutClickListener.onLayoutClick();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * This is an abstract class, not an interface, so it cannot be written as a Java lambda.
     */
    public abstract static class OnLayoutClickListener {
        public abstract void onLayoutClick();
    }
}
