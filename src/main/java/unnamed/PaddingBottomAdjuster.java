/*
 * Sets a view's bottom padding to the value BaseMarginAdjuster computes, re-reading the current
 * left, top and right padding so only the bottom changes. The values it gives the base class are
 * attrVal 4096 and a false defaultBaseWidth.
 */
package unnamed;

import android.view.View;

/**
 * 下内边距
 */
public class PaddingBottomAdjuster extends BaseMarginAdjuster {

    public PaddingBottomAdjuster(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected int attrVal() {
        return 4096;
    }

    @Override
    protected boolean defaultBaseWidth() {
        return false;
    }

    @Override
    protected void execute(View view, int val) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), val);
    }
}
