/*
 * Computes points on a cubic Bezier curve for Android property animation: the two control points
 * are fixed at construction, and the animator supplies the start and end points and the progress
 * t. Each call builds a fresh PointF, so the returned value is never shared between frames.
 */
package com.solvotor.shortvideo.module.video.dialog;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 三阶贝塞尔曲线估值器，P1、P2 为控制点
 */
public class BezierEvaluator implements TypeEvaluator {
    /**
     * Both control points are kept by reference and read on every frame, so changing them while an
     * animation runs bends the rest of the path.
     */
    private PointF controlPoint1;
    private PointF controlPoint2;

    public BezierEvaluator(PointF p1, PointF p2) {
        this.controlPoint1 = p1;
        this.controlPoint2 = p2;
    }

    /**
     * The casts throw ClassCastException unless both values are PointF. The four weights always
     * sum to 1, so t=0 returns the start and t=1 returns the end; at t=0.5 they are 0.125, 0.375,
     * 0.375 and 0.125.
     */
    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {
        //参数t是一个float类型的变量，范围从0~1，是插值器计算而来的动画进度。

        //以下为三阶贝塞尔曲线算法
        PointF startPoint = (PointF) startValue;
        PointF endPoint = (PointF) endValue;
        PointF valuePoint = new PointF();

        // 曲线有四个点：P0 为起点，P1/P2 是控制点，P3 是终点
        valuePoint.x = startPoint.x * (1 - t) * (1 - t) * (1 - t) +
                controlPoint1.x * 3 * t * (1 - t) * (1 - t) +
                controlPoint2.x * 3 * t * t * (1 - t) +
                endPoint.x * t * t * t;

        valuePoint.y = startPoint.y * (1 - t) * (1 - t) * (1 - t) +
                controlPoint1.y * 3 * t * (1 - t) * (1 - t) +
                controlPoint2.y * 3 * t * t * (1 - t) +
                endPoint.y * t * t * t;

        return valuePoint;
    }


}
