/*
 * Full-screen dimmed overlay for a gift animation. openGiftAnimation shows a centred gift, pops it
 * in by scaling, then shakes it. On a normal finish it swaps in the opened image, hides itself and
 * calls the listener. Starting again or detaching cancels the current run, and a cancelled run
 * never calls its listener.
 */
package com.xm.ark.support.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xm.ark.support.R;

/**
 * 全屏礼盒动画：礼盒弹出、打开，结束后回调
 */
public class CommonRewardGiftView extends FrameLayout {

    private final ImageView giftImage;

    private AnimatorSet animatorSet;

    public CommonRewardGiftView(Context context) {
        super(context);
        // #99000000 is black at about 60% alpha (0x99 = 153 of 255), dimming whatever lies
        // beneath.
        setBackgroundColor(Color.parseColor("#99000000"));
        // Clickable, so taps are consumed instead of reaching views beneath.
        setClickable(true);
        giftImage = new ImageView(context);
        giftImage.setImageResource(R.mipmap.sceneadsdk_signin_gift);
        // 200dp in pixels, e.g. 600 px at density 3.0.
        int size = (int) (200 * context.getResources().getDisplayMetrics().density);
        addView(giftImage, new LayoutParams(size, size, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void openGiftAnimation(final IAnimationListener listener) {
        // Cancels an earlier run; its listener sees its own cancel flag and skips the callback.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        setVisibility(VISIBLE);
        // A finished run leaves the opened image set, so the closed image is restored first.
        giftImage.setImageResource(R.mipmap.sceneadsdk_signin_gift);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(giftImage, "scaleX", 0f, 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(giftImage, "scaleY", 0f, 1.2f, 1f);
        ObjectAnimator shake = ObjectAnimator.ofFloat(giftImage, "rotation", 0f, -10f, 10f, -10f, 0f);
        animatorSet = new AnimatorSet();
        // Scale X and Y run together, then the shake. Scale goes 0 to 1.2 and back to 1 for an
        // overshoot.
        animatorSet.play(scaleX).with(scaleY).before(shake);
        // setDuration on the set applies to each child, so scale and shake take 400 ms each, about
        // 800 ms in all.
        animatorSet.setDuration(400);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // Flag kept per run. AnimatorSet still calls onAnimationEnd after onAnimationCancel,
            // and this flag stops a cancelled run from hiding the view or calling back.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                // The open image is set, then the view is hidden before the listener runs.
                giftImage.setImageResource(R.mipmap.sceneadsdk_signin_gift_open);
                setVisibility(GONE);
                if (listener != null) {
                    listener.onEnd();
                }
            }
        });
        animatorSet.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels on detach so the animator stops driving a view that has left the window; the
        // cancel flag suppresses the listener.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    public interface IAnimationListener {
        void onEnd();
    }
}
