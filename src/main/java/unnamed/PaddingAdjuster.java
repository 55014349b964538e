/*
 * BaseMarginAdjuster that sets the computed value as padding on all four sides, with
 * defaultBaseWidth returning false.
 */
package unnamed;

import android.view.View;

/**
 * 四边内边距
 */
public class PaddingAdjuster extends BaseMarginAdjuster {

    public PaddingAdjuster(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected int attrVal() {
        return 8;
    }

    @Override
    protected boolean defaultBaseWidth() {
        return false;
    }

    @Override
    protected void execute(View view, int val) {
        // Replaces any existing padding, including sides that were set to different values before.
        view.setPadding(val, val, val, val);
    }
}
