/*
 * Shows custom-layout toasts at the center, bottom or top of the screen and builds the coin flight
 * animation. Each show method posts its work to the UI thread, inflates its own layout, and reuses
 * or creates the single static Toast before setting gravity, duration and view. The center toast
 * keeps its instance in the field for reuse and for cancelToast, while the bottom and top toasts
 * clear the field after showing. The animation method draws a cubic curve with BezierEvaluator
 * between two screen points.
 */
package com.solvotor.shortvideo.module.video.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrifen.server.ctsdeceit.R;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.application.YourApplication;
import unnamed.DensityUtils;

import unnamed.EventTracker;

public final class ToastHelper {

    /**
     * Shared by every show method; it is assigned inside UI-thread blocks and cleared after the
     * bottom and top toasts are shown.
     */
    private static Toast toast;

    /**
     * 统一处理弹出中心位置是否存在重复弹出
     *
     * @param content 显示内容
     */
    public static void showCenterToast(String content) {
        ThreadUtils.runInUIThread(() -> {
            // The application context is used, so the toast does not hold an Activity.
            View view = LayoutInflater.from(YourApplication.requireInstance().getApplicationContext()).inflate(R.layout.jj, null);
            TextView view1 = view.findViewById(R.id.asx);
            view1.setTypeface(Typeface.create(StringDecoder.decode(""), Typeface.NORMAL));
            view1.setText(content);
            //保证toast只能创建一次，避免重复创建
            if (ToastHelper.toast == null) {
                //加锁，保证只有一个线程执行该逻辑
                synchronized (ToastUtils.class) {
                    if (toast == null) {
                        ToastHelper.toast = new Toast(YourApplication.requireInstance().getApplicationContext());
                    }
                }
            }
            ToastHelper.toast.setGravity(Gravity.CENTER, 0, 0);
            //使用自定义布局
            ToastHelper.toast.setDuration(Toast.LENGTH_LONG);
            // Swapping the view on a reused Toast replaces the text of a center toast that is
            // still showing.
            ToastHelper.toast.setView(view);
            //显示
            ToastHelper.toast.show();
        }, false);
    }

    /**
     * Reaches only a toast still held in the field; after showBottomToast or showTopToast the
     * field is null, so their toasts are not cancelled here.
     */
    public static void cancelToast() {
        if (ToastHelper.toast != null) {
            ToastHelper.toast.cancel();
        }
    }

    public static void showBottomToast(String content) {
        ThreadUtils.runInUIThread(() -> {
            View view = LayoutInflater.from(YourApplication.requireInstance().getApplicationContext()).inflate(R.layout.k1, null);
            TextView view1 = view.findViewById(R.id.avh);
            view1.setText(content);
            //保证toast只能创建一次，避免重复创建
            if (ToastHelper.toast == null) {
                //加锁，保证只有一个线程执行该逻辑
                synchronized (ToastUtils.class) {
                    if (toast == null) {
                        ToastHelper.toast = new Toast(YourApplication.requireInstance().getApplicationContext());
                    }
                }
            }
            // The 400 offset lifts the toast above the bottom edge, in the units Toast.setGravity
            // uses.
            ToastHelper.toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 400);
            //使用自定义布局
            ToastHelper.toast.setDuration(Toast.LENGTH_SHORT);
            ToastHelper.toast.setView(view);
            //显示
            EventTracker.trackShow(StringDecoder.decode(""));
            ToastHelper.toast.show();
            // Clearing the field makes the next show call create a new Toast instead of reusing
            // this one.
            ToastHelper.toast = null;
        }, false);
    }


    /**
     * 统一处理弹出顶部位置是否存在重复弹出
     *
     * @param content 显示内容
     */
    public static void showTopToast(String content) {
        // This tracking call runs on the caller's thread, before the UI work is posted.
        EventTracker.trackAction(StringDecoder.decode(""));

        ThreadUtils.runInUIThread(() -> {
            View view = LayoutInflater.from(YourApplication.requireInstance().getApplicationContext()).inflate(R.layout.jr, null);
            TextView view1 = view.findViewById(iwangzha.com.novel.R.id.tv_title);
            view1.setText(content);
            // The whole toast view acts as a tap target that navigates through ARouter.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build(StringDecoder.decode("")).navigation();
                }
            });
            //保证toast只能创建一次，避免重复创建
            if (ToastHelper.toast == null) {
                //加锁，保证只有一个线程执行该逻辑
                synchronized (ToastUtils.class) {
                    if (toast == null) {
                        ToastHelper.toast = new Toast(YourApplication.requireInstance().getApplicationContext());
                    }
                }
            }
            ToastHelper.toast.setGravity(Gravity.TOP, 0, 0);
            //使用自定义布局
            ToastHelper.toast.setDuration(Toast.LENGTH_LONG);
            ToastHelper.toast.setView(view);
            //显示
            EventTracker.trackShow(StringDecoder.decode(""));
            ToastHelper.toast.show();
            // As in the bottom toast, clearing the field makes the next call create a new Toast.
            ToastHelper.toast = null;
        }, false);
    }


    /**
     * 金币抛物线动画
     */
    public static ValueAnimator animateAlongCurve(ImageView view, float startX, float startY, float endX, float endY) {
        // The path runs from A to D, with control points B and C pushed sideways to bend it. For a
        // start at (0,0) and an end at (100,400), B is (100 plus roundToInt(30), 100) and C is (75
        // plus roundToInt(50), 300).
        PointF pointA = new PointF(startX, startY);
        PointF pointD = new PointF(endX, endY);
        PointF pointB = new PointF(endX + DensityUtils.roundToInt(30), startY + (endY - startY) / 4);
        PointF pointC = new PointF(startX + (endX - startX) * 3 / 4 + DensityUtils.roundToInt(50), startY + (endY - startY) * 3 / 4);

        BezierEvaluator evaluator = new BezierEvaluator(pointB, pointC);

        // The animator is returned without being started, so the caller must call start.
        ValueAnimator mAnimator = ObjectAnimator.ofObject(evaluator, pointA, pointD);
        // With a linear interpolator, t grows evenly over the 2000 ms, so progress along the curve
        // follows elapsed time.
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(2000);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                //动画刷新主要的业务逻辑处理
                view.setX(point.x);
                view.setY(point.y);
            }
        });
        return mAnimator;
    }


}
