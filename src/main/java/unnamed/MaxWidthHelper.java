/*
 * Margin adjuster with its width limit always on at 16384, applied through a public
 * setMaxWidth(int) that the view may or may not have.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Method;

public class MaxWidthHelper extends BaseMarginAdjuster {

    public MaxWidthHelper(int column, int cellPadding, int margin) {
        super(column, cellPadding, margin);
    }

    @Override
    protected boolean isLimitEnabled() {
        return true;
    }

    @Override
    protected int getMaxWidth() {
        return 16384;
    }

    @Override
    protected void applyMaxWidth(View view, int maxWidth) {
        // 通过反射调用，View 没有该方法时忽略
        try {
            // getMethod sees only public methods, inherited ones included.
            Method setMaxWidthMethod = view.getClass()
                    .getMethod("setMaxWidth", int.class);
            setMaxWidthMethod.invoke(view, maxWidth);
        } catch (Exception ignored) {
        }
    }
}
