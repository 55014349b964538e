/*
 * Sets a view's top padding to the value BaseMarginAdjuster computes, re-reading the current left,
 * right and bottom padding so only the top changes. The values it gives the base class are attrVal
 * 1024 and a false defaultBaseWidth.
 */
package unnamed;

import android.view.View;

/**
 * 上内边距
 */
public class PaddingTopAdjuster extends BaseMarginAdjuster {

    public PaddingTopAdjuster(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected int attrVal() {
        return 1024;
    }

    @Override
    protected boolean defaultBaseWidth() {
        return false;
    }

    @Override
    protected void execute(View view, int val) {
        view.setPadding(view.getPaddingLeft(), val, view.getPaddingRight(), view.getPaddingBottom());
    }
}
