/*
 * Hooks a refresh layout into a CoordinatorLayout: when the given view is one, nested scrolling on
 * the refresh layout is turned off and every AppBarLayout child gets an offset listener that tells
 * the given listener whether the bar is fully expanded and whether it is fully collapsed. Any
 * other view is left untouched.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 监听 {@link CoordinatorLayout} 中的 {@link AppBarLayout} 的 offset 变化
 */
public class CoordinatorScrollHelper {
    public static void bindAppBarListener(View view, RefreshLayoutKernel layout, CoordinatorListener listener) {
        try {
            if (view instanceof CoordinatorLayout) {
                ((SmartRefreshLayout) ((SmartRefreshLayout.oo0o0o0) layout).getRefreshLayout()).setNestedScrollingEnabled(false);
                ViewGroup group = (ViewGroup) view;
                int index = group.getChildCount();
                // Children are scanned from last to first, and only direct children are checked,
                // so an AppBarLayout nested deeper is not found.
                while(--index >= 0) {
                    View child = group.getChildAt(index);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                ((com.scwang.smart.refresh.layout.wrapper.o000O0) listener).onCoordinatorUpdate(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a cast failing when layout or listener is another
            // implementation, is caught and printed, and listeners added before it stay
            // registered.
            e.printStackTrace();
        }
    }
}
