/*
 * Calls a listener when a view leaves a parent, in one of two ways. With a child given, a
 * hierarchy-change listener on the parent matches the removed view by identity. With no child, a
 * zero-size ObservableRemoveView is added to the parent, and that view's remove listener is relied
 * on. A null parent does nothing.
 */
package com.xm.ark.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.ObservableRemoveView;

public class ViewRemoveHelper {

    public static void attachRemoveListener(ViewGroup parent, View child,
                                            ObservableRemoveView.ViewRemoveListener listener) {
        if (parent == null) return;

        if (child != null) {
            // A ViewGroup holds only one hierarchy-change listener, so this replaces any earlier
            // listener on the parent, including one set by an earlier call here.
            parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parentView, View addedChild) {
                    // not impl
                }

                @Override
                public void onChildViewRemoved(View parentView, View removedChild) {
                    if (listener != null && child == removedChild) {
                        try {
                            // Exceptions thrown by the listener are swallowed so they do not
                            // escape from the view-removal call.
                            listener.onRemove();
                        } catch (Exception e) { /* 忽略 */ }
                    }
                }
            });
        } else {
            // 给父 view 增加一个子 view，监听移除的生命周期
            ObservableRemoveView observableRemoveView = new ObservableRemoveView(parent.getContext());
            // Width and height are both 0, so the probe view takes no visible space.
            parent.addView(observableRemoveView, 0, 0);
            observableRemoveView.setRemoveListener(new SafeRemoveCallback(listener));
        }
    }
}
