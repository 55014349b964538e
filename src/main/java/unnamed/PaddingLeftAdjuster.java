/*
 * Sets a view's left padding to the value BaseMarginAdjuster computes, re-reading the current top,
 * right and bottom padding so only the left changes. The values it gives the base class are
 * attrVal 512 and a true defaultBaseWidth.
 */
package unnamed;

import android.view.View;

/**
 * 左内边距
 */
public class PaddingLeftAdjuster extends BaseMarginAdjuster {

    public PaddingLeftAdjuster(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected int attrVal() {
        return 512;
    }

    @Override
    protected boolean defaultBaseWidth() {
        return true;
    }

    @Override
    protected void execute(View view, int val) {
        view.setPadding(val, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }
}
