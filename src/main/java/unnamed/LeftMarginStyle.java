/*
 * BaseMarginAdjuster that writes the computed value into a view's left margin, with
 * defaultBaseWidth returning true.
 */
package unnamed;

import android.view.View;

import android.view.ViewGroup;

/**
 * 左外边距
 */
public class LeftMarginStyle extends BaseMarginAdjuster {

    public LeftMarginStyle(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected int attrVal() {
        return 32;
    }

    @Override
    protected boolean defaultBaseWidth() {
        return true;
    }

    @Override
    protected void execute(View view, int val) {
        // Views without MarginLayoutParams are left unchanged; this includes views with no layout
        // params yet, since null fails the instanceof check.
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = val;
    }
}
