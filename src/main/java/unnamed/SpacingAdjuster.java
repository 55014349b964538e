/*
 * Sets view margins from a span count and two spacing values. With custom spacing, horizontal
 * spacing goes to left and right and vertical spacing to top and bottom. Otherwise the base class
 * applies margins, using a default of 16 and no span allowance. Views whose layout params are not
 * MarginLayoutParams are left untouched.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class SpacingAdjuster extends BaseMarginAdjuster {

    public SpacingAdjuster(int spanCount, int horizontalSpacing, int verticalSpacing) {
        super(spanCount, horizontalSpacing, verticalSpacing);
    }

    @Override
    protected void setAllMargins(View view, int margin) {
        // Writes one value to all four sides; the cast throws if the params are not
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.bottomMargin = margin;
        layoutParams.topMargin = margin;
        layoutParams.rightMargin = margin;
        layoutParams.leftMargin = margin;
    }

    @Override
    protected boolean isSpanAllowed() {
        return false;
    }

    @Override
    public void applyMargins(View view) {
        // This check guards the cast below and the base class call, so unsupported views are
        // skipped quietly.
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        if (hasCustomSpacing()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = getHorizontalSpacing();
            layoutParams.topMargin = layoutParams.bottomMargin = getVerticalSpacing();
        } else {
            super.applyMargins(view);
        }
    }

    @Override
    protected int getDefaultMargin() {
        return 16;
    }
}
