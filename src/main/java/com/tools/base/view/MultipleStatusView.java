/*
 * FrameLayout container whose retry listener and refresh act on the whole view.
 */
package com.tools.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 多状态布局（内容/加载/空/错误）的容器
 */
public class MultipleStatusView extends FrameLayout {

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 出错时点击重试 */
    public void setOnRetryClickListener(OnClickListener listener) {
        // The listener is attached to the container itself, so a tap anywhere on it triggers
        // retry, in any state.
        setOnClickListener(listener);
    }

    /** 回到内容状态 */
    public void refresh() {
        // refresh only makes the container visible and requests layout; it does not change or swap
        // children.
        setVisibility(VISIBLE);
        requestLayout();
    }
}
