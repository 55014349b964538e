/*
 * Text view that grows out of a given rectangle by scaling from zero to full size over 300 ms,
 * with a FloatViewAnimListener attached to the animation.
 */
package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 当日奖励浮标展开后的详情
 */
public class DayRewardDetailView extends TextView {

    /**
     * Set to its owner by DayRewardFloatView and cleared in that view's release; it is
     * package-private so that class can link itself.
     */
    View floatView;

    public DayRewardDetailView(Context context) {
        super(context);
    }

    public DayRewardDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 从浮标的位置展开
     */
    public void showWithAnimation(int left, int top, int width, int height) {
        setVisibility(View.VISIBLE);
        // The pivot is the rectangle's center in this view's coordinates, for example left 100 and
        // width 40 on a view whose left is 60 gives 100 + 20 - 60 = 60. It relies on getLeft and
        // getTop, so the view must already be laid out.
        setPivotX(left + width / 2f - getLeft());
        setPivotY(top + height / 2f - getTop());
        setScaleX(0f);
        setScaleY(0f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).setListener(new FloatViewAnimListener(this)).start();
    }
}
