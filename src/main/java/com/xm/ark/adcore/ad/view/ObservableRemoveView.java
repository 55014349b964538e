/*
 * A bare View that calls its listener whenever it is detached from the window. Inside a parent,
 * that reports the parent leaving the window.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.view.View;

/**
 * 放进父布局的空 View，父布局被移除（离开窗口）时回调
 */
public class ObservableRemoveView extends View {

    private ViewRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(ViewRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Fires on every detach, so a view attached and detached repeatedly reports each time.
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }

    public interface ViewRemoveListener {

        /**
         * Forwards to onViewRemoved, so implementers only need that method; overriding onRemove
         * replaces the forwarding.
         */
        default void onRemove() {
            onViewRemoved();
        }

        void onViewRemoved();
    }
}
