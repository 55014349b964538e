/*
 * Lets a view be dragged inside its parent by changing its translation, reports short taps through
 * OnTapListener and, on release, animates the view to the left or right edge. ACTION_DOWN works
 * out the translation limits from the parent size and the view's layout box, minus a 2 dp margin.
 * ACTION_MOVE moves the view within those limits once the finger passes the touch slop. ACTION_UP
 * either reports a tap or starts the settle animation, and isSettling makes onTouch ignore touches
 * while it is set.
 */
package com.solvotor.shortvideo.module.video.view;

import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.xm.ark.utils.PxUtils;

import java.lang.ref.WeakReference;

public class DraggableTouchListener implements View.OnTouchListener,
        ValueAnimator.AnimatorUpdateListener {
    /**
     * The weak reference keeps this listener from holding the view alive.
     */
    private WeakReference<View> viewRef;

    /**
     * A horizontal speed above this many pixels per second, in either direction, decides the side
     * on its own.
     */
    private static final int FLING_THRESHOLD_PX = PxUtils.dip2px(300);
    private static final int EDGE_MARGIN_PX = PxUtils.dip2px(2);

    /**
     * The distance, in pixels, the finger must move from the down point before the gesture counts
     * as a drag.
     */
    private final int touchSlop;
    private final Context appContext;
    private long downTime;
    /**
     * The settle target. targetX is minX or maxX, and targetY keeps the current vertical
     * translation.
     */
    private int targetX;
    private int targetY;
    private float startTranslationX;
    private float startTranslationY;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downRawX;
    /**
     * 按下时的手指y坐标
     */
    private float downRawY;
    /**
     * Translation limits, recomputed on each ACTION_DOWN; before the first touch they all stay 0.
     */
    public int minX;
    public int maxX = 0;
    public int minY;
    public int maxY;

    /**
     * The same 2 dp margin is chained into all four sides.
     */
    private int baseLeft = EDGE_MARGIN_PX;
    private int baseTop = baseLeft;
    private int baseRight = baseTop;
    private int baseBottom = baseRight;

    private ValueAnimator settleAnimator;
    /**
     * Set true when a fling starts; this class never sets it back to false, and
     * SettleAnimatorListener receives this instance.
     */
    boolean isSettling;
    private FloatEvaluator floatEvaluator = new FloatEvaluator();
    public float lastRawX;
    public float lastRawY;
    private OnTapListener clickListener;

    public DraggableTouchListener(View view) {
        viewRef = new WeakReference<>(view);
        // The constructor registers itself as the view's touch listener, so creating an instance
        // is enough to enable dragging.
        view.setOnTouchListener(this);
        appContext = view.getContext().getApplicationContext();

        ViewConfiguration viewConfiguration = ViewConfiguration.get(appContext);
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();

        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    /**
     * Clamps both targets into the limits. With minX=-100 and maxX=500, a target of 600 becomes
     * 500.
     */
    private void moveWithinBounds(View view, float targetTransX, float targetTransY) {
        if (null == view) {
            return;
        }

        targetTransX = Math.min(Math.max(targetTransX, minX), maxX);
        targetTransY = Math.min(Math.max(targetTransY, minY), maxY);
        view.setTranslationX(targetTransX);
        view.setTranslationY(targetTransY);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Only the animator's fraction is used; the position comes from interpolating the stored
        // start and target translations.
        float fraction = animation.getAnimatedFraction();
        View view = (viewRef != null) ? viewRef.get() : null;
        if (null != view) {
            moveWithinBounds(view,
                    floatEvaluator.evaluate(fraction, startTranslationX, targetX),
                    floatEvaluator.evaluate(fraction, startTranslationY, targetY));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        // 执行到目标位置的动画时，不响应触摸
        if (isSettling) {
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();

                lastRawX = downRawX;
                lastRawY = downRawY;

                // The tracker is obtained again after each ACTION_UP recycles it, then cleared so
                // no earlier gesture skews the velocity.
                if (null == velocityTracker) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.clear();
                velocityTracker.addMovement(ev);

                View localView = (view != null) ? view : viewRef.get();
                if (localView != null) {
                    ViewParent parent = localView.getParent();
                    if (parent instanceof View) {
                        View parentView = (View) parent;
                        int pw = parentView.getWidth();
                        int ph = parentView.getHeight();
                        int tw = localView.getWidth();
                        int th = localView.getHeight();
                        int tl = localView.getLeft();
                        int tt = localView.getTop();
                        int tr = localView.getRight();
                        // At translation minX the view's left edge sits at the margin, and at maxX
                        // its right edge sits at the margin from the parent's right. For pw=1080,
                        // left=900, right=1000 and a margin of 4 px, minX=-896 and maxX=76.
                        minX = -(tl - baseLeft);
                        maxX = pw - tr - baseRight;
                        minY = -(tt - baseTop);
                        // tt plus th is the view's bottom, so maxY brings the bottom edge to the
                        // margin above the parent's bottom.
                        maxY = ph - tt - th - baseBottom;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }
                float rawX = ev.getRawX();
                float rawY = ev.getRawY();
                int dx = (int) (rawX - downRawX);
                int dy = (int) (rawY - downRawY);
                double distance = Math.sqrt(dx * dx + dy * dy);
                // 手指滑动距离超出此阈值则认为是一次拖动
                if (distance > touchSlop) {
                    moveWithinBounds(view,
                            view.getTranslationX() + (rawX - lastRawX),
                            view.getTranslationY() + (rawY - lastRawY));
                }
                // These update even inside the slop, so movement before the drag starts is
                // discarded.
                lastRawX = rawX;
                lastRawY = rawY;
                break;

            case MotionEvent.ACTION_UP:
                float rawX2 = ev.getRawX();
                float rawY2 = ev.getRawY();
                float dx2 = rawX2 - downRawX;
                float dy2 = rawY2 - downRawY;
                distance = Math.sqrt(dx2 * dx2 + dy2 * dy2);
                // 从手指按下到抬起过程中，手指坐标的变化未超出此范围且时间较短则认为是单击事件
                if (distance < touchSlop && System.currentTimeMillis() - downTime < 400) {
                    if (clickListener != null) {
                        clickListener.onTap(view);
                    }
                } else {
                    float xv = 0;
                    if (velocityTracker != null) {
                        // The velocity is in pixels per second, capped at the system maximum fling
                        // speed.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        xv = velocityTracker.getXVelocity();
                    }

                    startTranslationX = view.getTranslationX();
                    startTranslationY = view.getTranslationY();
                    targetY = (int) view.getTranslationY();
                    // 位移超过左边界的一半且没有向右快速滑动，或者向左快速滑动时，滑到左边
                    // 否则滑到右边
                    if ((startTranslationX < (minX / 2) && xv < FLING_THRESHOLD_PX)
                            || (xv < -FLING_THRESHOLD_PX)) {
                        targetX = minX;
                    } else {
                        targetX = maxX;
                    }

                    isSettling = true;
                    if (null == settleAnimator) {
                        // The 0 to 1 animator only drives the fraction. It is built once and
                        // reused, because each update reads the start and target fields again.
                        settleAnimator = ObjectAnimator.ofInt(0, 1);
                        settleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        settleAnimator.setDuration(400);
                        settleAnimator.addUpdateListener(this);
                        settleAnimator.addListener(new SettleAnimatorListener(this));
                    }

                    // 开始飞动
                    if (!settleAnimator.isRunning()) {
                        settleAnimator.start();
                    }
                }

                // The tracker is returned to the pool here and obtained again on the next
                // ACTION_DOWN.
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                break;
        }

        return true;
    }

    public void setOnDragClickListener(OnTapListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnTapListener {
        /**
         * 点击事件
         */
        void onTap(View view);
    }
}
