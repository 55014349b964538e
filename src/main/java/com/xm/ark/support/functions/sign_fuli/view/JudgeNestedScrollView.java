/*
 * Decides whether a vertical scroll container takes a touch gesture away from its children by
 * comparing how far the finger moved on each axis. A down event resets the per-gesture totals, and
 * each move adds its absolute step on both axes. The parent intercepts only a mainly vertical drag
 * past the touch slop, and only while scrolling is enabled and it can still scroll the way the
 * finger moves. Measuring turns scrolling back on whenever the child's measured height changes.
 */
package com.xm.ark.support.functions.sign_fuli.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * <p>
 * 通过相互间位移距离，判定是否需要拦截当前事件
 * </p>
 *
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private float lastX;
    private float lastY;
    private float accumulatedY; // 竖向滚动累积值
    private float accumulatedX; // 横向滚动累积值
    private int touchSlop; // 可以认为是滚动的距离

    private int childHeight; // 子View高度

    private boolean needScroll = true;

    public JudgeNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 设定可以认为是滚动的距离
        touchSlop = ViewConfiguration.get(context.getApplicationContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts from zero so movement from an earlier gesture cannot tip
                // the decision.
                accumulatedY = 0;
                accumulatedX = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float currentX = ev.getX();
                final float currentY = ev.getY();
                // dy keeps its sign so the direction check below can tell a downward drag
                // (positive) from an upward one, while the totals use absolute steps so
                // back-and-forth movement still adds up.
                final float dy = currentY - lastY;
                // Example: moves of (3,5) then (2,6) after the down give accumulatedX 5 and
                // accumulatedY 11; with a touch slop of 8 the drag counts as vertical.
                accumulatedX += Math.abs(currentX - lastX); // 累计横向变化量
                accumulatedY += Math.abs(currentY - lastY); // 累计纵向变化量
                lastX = currentX;   // 记录本次事件的位置
                lastY = currentY;
                // 横向滚动 或者未达到系统认定的滚动距离，不需要拦截事件
                if (accumulatedX >= accumulatedY || accumulatedY < touchSlop) return false;
                // 如果不需要滚动的话，分发事件给子View
                if (!needScroll) {
                    // 不拦截事件
                    return false;
                }
                // 父容器是否可以在当前坐标向下方向滚动或者 父容器是否可以在当前坐标向上方向滚动
                if ((canScrollVertically(-1) && dy > 0) || (canScrollVertically(1) && dy < 0)) {    // 拦截事件
                    // Reached when the finger moves down and the view can still scroll toward its
                    // top, or moves up and it can still scroll toward its bottom; at either end
                    // the gesture is left to the children.
                    return true;
                } else {
                    // 不拦截事件
                    return false;
                }
        }
        // Down and other actions still reach the base class so NestedScrollView keeps its own
        // touch state; move events were fully decided above.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            int height = child.getMeasuredHeight();
            // A new child height turns scrolling back on, so setNeedScroll(false) lasts only until
            // the content size changes.
            if (height != childHeight) {
                childHeight = height;
                needScroll = true;
            }
        }
    }

    /**
     * 设置当前NestedScrollView 不滚动
     *
     * @param needScroll true 滚动
     */
    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }
}
