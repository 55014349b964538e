/*
 * Sets a view's right padding to the value BaseMarginAdjuster computes, re-reading the current
 * left, top and bottom padding so only the right changes. The values it gives the base class are
 * attrVal 2048 and a true defaultBaseWidth.
 */
package unnamed;

import android.view.View;

/**
 * 右内边距
 */
public class PaddingRightAdjuster extends BaseMarginAdjuster {

    public PaddingRightAdjuster(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected int attrVal() {
        return 2048;
    }

    @Override
    protected boolean defaultBaseWidth() {
        return true;
    }

    @Override
    protected void execute(View view, int val) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), val, view.getPaddingBottom());
    }
}
