/*
 * Lets the user drag a view inside its parent and then slides it to the parent's left or right
 * edge. ACTION_DOWN computes translation bounds from the parent size, the view's layout position
 * and the margins. ACTION_MOVE shifts the view by the pointer delta once past touch slop, clamped
 * to those bounds. ACTION_UP reports a short, quick touch to the dismiss listener, or else runs a
 * 400 ms animator that moves the translation from its current value to one horizontal bound.
 */
package com.xm.ark.adcore.ad.view;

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

public class DraggableTouchListener implements View.OnTouchListener, ValueAnimator.AnimatorUpdateListener {
    /**
     * While true, onTouch returns false and ignores every event.
     */
    boolean isSettling;
    private float lastRawX, lastRawY;
    /**
     * Fling speed in px per second (300 dp converted to pixels) beyond which the release direction
     * decides the edge.
     */
    private static final int flingVelocityThreshold = PxUtils.dip2px(300);
    private final int touchSlop;
    private final int maxFlingVelocity;
    private static final int defaultMargin = PxUtils.dip2px(10);
    /**
     * The four bounds are recomputed on each ACTION_DOWN, relative to the view's layout position.
     */
    private int minTranslationX;
    private int maxTranslationX = 0;
    private int minTranslationY;
    private int maxTranslationY;
    private float downRawX;
    private float downRawY;
    private VelocityTracker velocityTracker;
    /**
     * Held weakly so the listener does not keep the view alive; release clears it.
     */
    private WeakReference<View> viewRef;
    private float startTranslationX;
    private float startTranslationY;
    private int endTranslationX;
    private int endTranslationY;
    private ValueAnimator settleAnimator;
    private int marginLeft = defaultMargin, marginTop = defaultMargin, marginRight = defaultMargin, marginBottom = defaultMargin;
    private final Context appContext;
    private DraggableTouchListener.OnDismissListener dismissListener;
    private long downTime;

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /**
     * The video views' name for the tap listener: a tap calls onTap.
     */
    public interface OnTapListener extends OnDismissListener {
        void onTap(View view);

        /**
         * Forwards to onTap, so an OnTapListener can be installed wherever an OnDismissListener is
         * taken.
         */
        @Override
        default void onDismiss(View view) {
            onTap(view);
        }
    }

    public void setOnDragClickListener(OnTapListener listener) {
        setDismissListener(listener);
    }

    /**
     * Installs itself as the view's touch listener and caches the scaled max fling velocity and
     * touch slop.
     */
    public DraggableTouchListener(View view) {

        viewRef = new WeakReference<>(view);
        view.setOnTouchListener(this);
        appContext = view.getContext().getApplicationContext();
        ViewConfiguration config = ViewConfiguration.get(appContext);
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        touchSlop = config.getScaledTouchSlop();
    }

    /**
     * Example: with minTranslationX -870 and maxTranslationX 50, a requested 120 becomes 50 and
     * -900 becomes -870.
     */
    private void moveViewClamped(View view, float translationX, float translationY) {
        if (view == null) {
            return;
        }
        float clampX = Math.min(Math.max(translationX, minTranslationX), maxTranslationX);
        float clampY = Math.min(Math.max(translationY, minTranslationY), maxTranslationY);
        view.setTranslationX(clampX);
        view.setTranslationY(clampY);
    }

    public void setDismissListener(DraggableTouchListener.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedFraction = animation.getAnimatedFraction();

        View view = null;
        if (viewRef != null) {
            view = viewRef.get();
        }
        if (view != null) {
            // The animated fraction already carries the accelerate-decelerate curve, and the
            // evaluator interpolates linearly between start and end on it; after release viewRef
            // is null and frames do nothing.
            moveViewClamped(view, evaluator.evaluate(animatedFraction, startTranslationX, endTranslationX), evaluator.evaluate(animatedFraction, startTranslationY, endTranslationY));
        }
    }

    private FloatEvaluator evaluator = new FloatEvaluator();

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent event) {
        if (isSettling) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                lastRawX = downRawX;
                lastRawY = downRawY;
                // The tracker is recycled on each ACTION_UP, so a new one is obtained here.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.clear();
                velocityTracker.addMovement(event);
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    View parentView = (View) parent;
                    int pW = parentView.getWidth();
                    int pH = parentView.getHeight();
                    int w = view.getWidth();
                    int h = view.getHeight();
                    int l = view.getLeft();
                    int t = view.getTop();
                    int r = view.getRight();
                    // Example: parent width 1080, view left 900, right 1000, both margins 30:
                    // minTranslationX is -870 and maxTranslationX is 50, keeping the view 30 px
                    // inside each edge. If the parent is not a View, the previous bounds stay.
                    minTranslationX = -(l - marginLeft);
                    maxTranslationX = pW - r - marginRight;
                    minTranslationY = -(t - marginTop);
                    maxTranslationY = pH - t - h - marginBottom;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                int dx = (int) (rawX - downRawX);
                int dy = (int) (rawY - downRawY);
                double distance = Math.sqrt(dx * dx + dy * dy);
                // The last position is updated even below the slop, so only movement after
                // crossing it moves the view.
                if (distance > touchSlop) {
                    float translationX = view.getTranslationX();
                    translationX += rawX - lastRawX;
                    float translationY = view.getTranslationY();
                    translationY += rawY - lastRawY;
                    moveViewClamped(view, translationX, translationY);
                }
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                rawX = event.getRawX();
                rawY = event.getRawY();
                float upDx = rawX - downRawX;
                float upDy = rawY - downRawY;
                distance = Math.sqrt(upDy * upDy + upDx * upDx);
                // A tap is a release within touch slop of the down point and under 400 ms after
                // it.
                if (distance < touchSlop && (System.currentTimeMillis() - downTime < 400)) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss(view);
                    }
                } else {
                    float velocityX = 0;
                    if (velocityTracker != null) {
                        // Units of 1000 give px per second, capped at the system's maximum fling
                        // velocity.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        velocityX = velocityTracker.getXVelocity();
                    }
                    startTranslationX = view.getTranslationX();
                    startTranslationY = view.getTranslationY();

                    // The vertical end equals the current value, so settling moves only
                    // horizontally.
                    endTranslationY = (int) view.getTranslationY();
                    // Read as (left of half the left bound and not flinging right fast) or
                    // flinging left fast. Example: minTranslationX -870 gives -435; at -500 with
                    // velocity 0 the view goes left, and at -100 it goes left only if velocityX is
                    // below minus the threshold.
                    if (startTranslationX < minTranslationX / 2 && velocityX < flingVelocityThreshold || velocityX < -flingVelocityThreshold) {
                        endTranslationX = minTranslationX;
                    } else {
                        endTranslationX = maxTranslationX;
                    }

                    isSettling = true;
                    // One animator is built and reused; its 0 to 1 ints serve only to supply the
                    // fraction to onAnimationUpdate.
                    if (null == settleAnimator) {
                        settleAnimator = ObjectAnimator.ofInt(0, 1);
                        settleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        settleAnimator.setDuration(400);
                        settleAnimator.addUpdateListener(this);
                        settleAnimator.addListener(new AnimationFlagResetListener(this));
                    }
                    if (!settleAnimator.isRunning()) {
                        settleAnimator.start();
                    }
                }
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        // Returning true consumes every event, so the view's own onTouchEvent and click handling
        // do not run.
        return true;
    }

    /**
     * New margins take effect at the next ACTION_DOWN, where the bounds are computed.
     */
    public void setMargins(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    /**
     * Cancels a running settle, then drops the animator, view reference, velocity tracker and
     * listener.
     */
    public void release() {
        if (settleAnimator != null && settleAnimator.isRunning()) {
            settleAnimator.cancel();
        }
        settleAnimator = null;
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
        dismissListener = null;
    }
}
