package com.xm.ark.adcore.utils.common;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.xm.ark.utils.StatusBarUtil;

/**
 * Monitor how keyboard state changes and adjust the app's layout.
 * When keyboard shows up, the app's layout is resized to fit the keyboard so that
 * none blocks the other.
 */
public class KeyboardHeightAdjuster {
    private final FrameLayout contentLayout;
    private View childView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private FrameLayout.LayoutParams childLayoutParams;

    private int previousVisibleHeight;

    public KeyboardHeightAdjuster(Activity activity) {
        contentLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        childView = contentLayout.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustForKeyboard(KeyboardHeightAdjuster.this);
            }
        };
        childView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        childLayoutParams = (FrameLayout.LayoutParams)childView.getLayoutParams();
    }

    private static void adjustForKeyboard(KeyboardHeightAdjuster adjuster) {
        Rect r = new Rect();
        adjuster.childView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;
        if (visibleHeight != adjuster.previousVisibleHeight) {  // The visible height has changed since the last layout.
            int layoutHeight = adjuster.contentLayout.getMeasuredHeight();  // Height of the activity layout
            int keyboardHeight = layoutHeight - visibleHeight;
            if (keyboardHeight > (layoutHeight / 4)) {
                // Keyboard is visible. Adjust the child view's height to fill
                // the space left by keyboard  above it.
                adjuster.childLayoutParams.height = layoutHeight - keyboardHeight + StatusBarUtil.getStatusBarHeight(adjuster.contentLayout.getResources());
            } else {
                // Keyboard has hidden. Restore the child view's height.
                adjuster.childLayoutParams.height = layoutHeight;
            }
            adjuster.childView.requestLayout();
            adjuster.previousVisibleHeight = visibleHeight;
        }
    }

    public void detach() {
        if (layoutListener != null && childView != null) {
            childView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }
}
