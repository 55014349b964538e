/*
 * Margin adjuster whose execute step writes the value it is handed into the view's bottom margin;
 * the base class supplies that value.
 */
package unnamed;

import android.view.View;

import android.view.ViewGroup;

/**
 * 下外边距
 */
public class BottomMarginAdjuster extends BaseMarginAdjuster {

    public BottomMarginAdjuster(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected int attrVal() {
        return 256;
    }

    @Override
    protected boolean defaultBaseWidth() {
        return false;
    }

    @Override
    protected void execute(View view, int val) {
        // Views whose layout params carry no margins are left unchanged instead of being cast and
        // throwing ClassCastException.
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = val;
    }
}
