/*
 * Fade-in view that calls its finish callback once both the alpha animation has ended and
 * proceed() has been called, in either order. startAnimation and proceed each set their own flag
 * and then call checkFinish. checkFinish fires only when both flags are set and finished is still
 * false. start() does both at once, so the callback follows the end of the fade.
 */
package com.solvotor.shortvideo.module.launch.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 启动页动画视图：动画播完且启动流程放行后，回调一次 onFinish
 */
public class StartupView extends FrameLayout {

    private static final long ANIMATION_DURATION = 1000L;

    private StartupViewCallback finishCallback;
    private boolean animationDone;
    private boolean proceeded;
    private boolean finished;
    private ObjectAnimator animator;

    public StartupView(Context context) {
        super(context);
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFinishCallback(StartupViewCallback callback) {
        this.finishCallback = callback;
    }

    /** 播放启动动画 */
    public void startAnimation() {
        // A second call while an animator exists is ignored, so the fade and its listener run once
        // per view.
        if (animator != null) {
            return;
        }
        animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationDone = true;
                checkFinish();
            }
        });
        animator.start();
    }

    /** 启动流程已就绪，动画结束后即可离开 */
    public void proceed() {
        proceeded = true;
        checkFinish();
    }

    /** 播放动画并直接放行 */
    public void start() {
        startAnimation();
        proceed();
    }

    private void checkFinish() {
        // This guard makes onFinish fire at most once. For example, proceed() before the fade ends
        // only sets proceeded, and the later onAnimationEnd then triggers the callback.
        if (finished || !animationDone || !proceeded) {
            return;
        }
        finished = true;
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Cancelling a running animator still delivers onAnimationEnd. So detaching mid-fade
            // marks the animation done and may fire onFinish if proceed() was already called.
            animator.cancel();
        }
    }

    public interface StartupViewCallback {
        void onFinish();
    }

    /**
     * Adds no methods, so any FinishCallback can be passed to setFinishCallback as a
     * StartupViewCallback.
     */
    public interface FinishCallback extends StartupViewCallback {
    }
}
