/*
 * BaseMarginAdjuster that applies the computed value as the view's minimum width, with
 * defaultBaseWidth returning true.
 */
package unnamed;

import android.view.View;

/**
 * 最小宽度
 */
public class MinWidthAdapter extends BaseMarginAdjuster {

    public MinWidthAdapter(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected int attrVal() {
        return 8192;
    }

    @Override
    protected boolean defaultBaseWidth() {
        return true;
    }

    @Override
    protected void execute(View view, int val) {
        // This only sets a lower bound; the view may still measure wider.
        view.setMinimumWidth(val);
    }
}
