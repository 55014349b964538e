/*
 * BaseMarginAdjuster that applies the computed value as a maximum height on any view with a public
 * setMaxHeight(int); defaultBaseWidth returns false.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Method;

/**
 * 最大高度（控件有 setMaxHeight 时）
 */
public class MaxHeightHelper extends BaseMarginAdjuster {

    public MaxHeightHelper(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected int attrVal() {
        return 65536;
    }

    @Override
    protected boolean defaultBaseWidth() {
        return false;
    }

    @Override
    protected void execute(View view, int val) {
        try {
            // The method is looked up by reflection on each call; views without it, and any
            // invocation error, are skipped silently.
            Method setMaxHeightMethod = view.getClass().getMethod("setMaxHeight", int.class);
            setMaxHeightMethod.invoke(view, val);
        } catch (Exception ignored) {
        }
    }
}
