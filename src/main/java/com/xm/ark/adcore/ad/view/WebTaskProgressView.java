/*
 * A horizontal progress bar view that draws a rounded colour track, a slice of a background bitmap
 * whose width follows the progress fraction, and an end-cap bitmap at the slice's right edge.
 * Callers set a 0 to 100 target with setProgressWithAnim; startAnimation then runs 3-second rounds
 * of at most 20 points each, with ProgressUpdateListener moving currentProgress toward the target
 * and ProgressAnimEndListener starting the next round until the target is reached or the animation
 * is cancelled. The drawing rectangles are created in the first onMeasure, so onDraw needs a
 * measure pass first.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.xm.ark.R;

public class WebTaskProgressView extends View {

    /**
     * Drawn share of the width, kept in 0..1 by setProgress.
     */
    private float   progressFraction;
    private Paint   linePaint;
    private RectF   progressDestRect;
    private Rect    progressRect;
    private Bitmap  backgroundBitmap;
    private Bitmap  endBitmap;
    private RectF   endRect;
    private Paint   bitmapPaint;
    /**
     * Run by ProgressUpdateListener when currentProgress first comes within 1 of 100.
     */
    Runnable                completeRunnable;
    private ValueAnimator   animator;

    /**
     * Shared with the listeners: targetProgress is where rounds stop, currentProgress is the
     * animated 0..100 value, and lastAnimValue is the previous frame's animator value used to
     * compute deltas.
     */
    float targetProgress = 0.0f;
    float currentProgress = 0.0f;
    float lastAnimValue = 0.0f;

    public WebTaskProgressView(Context context) {
        super(context);
        initView();
    }

    public WebTaskProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WebTaskProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        // With a round cap and a stroke as thick as the view, the track's ends are semicircles.
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(0xFFE1C96C);
        linePaint.setFilterBitmap(true);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sceneadsdk_web_task_progress_bg);
        endBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sceneadsdk_web_task_progress_end);

        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        bitmapPaint = new Paint();
        Paint p2 = new Paint();

        endRect = new RectF();
    }

    final void setProgress(@FloatRange(from=0.0,to=100.0) float progress) {
        float progressPercent = progress / 100f;
        // Clamps to 0..1; e.g. 150 gives 1.0 and -5 gives 0.
        progressFraction = progressPercent <= 0.0f ? 0.0f : progressPercent;
        progressFraction = progressFraction > 1.0f ? 1.0f : progressFraction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // progressWidth crops the source bitmap, while the destination is widened by half the
        // height so the fill reaches under the end cap; e.g. width 400, height 40 and fraction 0.5
        // give source 0..200, destination 0..210 and end cap 190..210.
        int progressWidth = (int) (getWidth() * progressFraction);
        int drawProgressWdgth = (int) ((getWidth() + getMeasuredHeight() / 2) * progressFraction );
        int left = getHeight() / 2;

        linePaint.setStrokeWidth(height);

        // Starting the line at half the height lets the left round cap begin at x=0.
        canvas.drawLine(left, height / 2, width, height / 2, linePaint);

        // Only the right edges change; left, top and bottom keep the values set in the first
        // onMeasure.
        progressRect.set(progressRect.left, progressRect.top, progressWidth, progressRect.bottom);
        progressDestRect.set(progressDestRect.left, progressDestRect.top, drawProgressWdgth, progressDestRect.bottom);

        canvas.drawBitmap(backgroundBitmap, progressRect, progressDestRect, bitmapPaint);
        endRect.set(progressDestRect.right - left, progressDestRect.top, progressDestRect.right, progressDestRect.bottom);
        canvas.drawBitmap(endBitmap,null, endRect, bitmapPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An unspecified dimension falls back to the background bitmap's size, and AT_MOST is also
        // capped by it.
        int defaultWidth = backgroundBitmap.getWidth();
        int defaultHeight = backgroundBitmap.getHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int finalWidth = defaultWidth;
        int finalHeight = defaultHeight;
        if (widthMode == MeasureSpec.EXACTLY) {
            finalWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            finalWidth = Math.min(defaultWidth, widthSize);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            finalHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            finalHeight = Math.min(defaultHeight, heightSize);
        }

        setMeasuredDimension(finalWidth, finalHeight);

        // Created only once, so their height is that of the first measure pass.
        if (progressDestRect == null) {
            progressDestRect = new RectF(0, 0, 0, getMeasuredHeight());
            progressRect = new Rect(0, 0, 0, getMeasuredHeight());
        }
    }

    public void cancelAnimation() {
        // Cancelling makes ProgressAnimEndListener skip the restart, so no further rounds follow.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public void setCompleRunnable(Runnable completeRunnable) {
        this.completeRunnable = completeRunnable;
    }

    public void setProgressWithAnim(@FloatRange(from = 0.0, to = 100.0) float progress) {
        // Running rounds read the target, so if one is already running startAnimation returns and
        // the end listener later starts the next round toward the new value.
        targetProgress = progress;
        post(new Runnable() {
            @Override
            public void run() {
                startAnimation(WebTaskProgressView.this);
            }
        });
    }

    static void startAnimation(WebTaskProgressView progressView) {
        // Only one round runs at a time; a changed target is picked up by the chain.
        if (progressView.animator != null && progressView.animator.isRunning()) {
            return;
        }
        // Reset so the new animator's first delta is measured from 0.
        progressView.lastAnimValue = 0.0f;
        progressView.animator = ObjectAnimator.ofFloat(0.0f, 20.0f);
        progressView.animator.setDuration(3 * 1000);
        progressView.animator.addListener(new ProgressAnimEndListener(progressView));
        progressView.animator.addUpdateListener(new ProgressUpdateListener(progressView));
        progressView.animator.start();
    }

}
