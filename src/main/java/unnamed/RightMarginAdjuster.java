/*
 * Margin adjuster that applies margins as a view's right margin, is always enabled and reports a
 * fixed default margin.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class RightMarginAdjuster extends BaseMarginAdjuster{
    public RightMarginAdjuster(int min, int max, int defalutMargin) {
        super(min, max, defalutMargin);
    }

    @Override
    protected void setRightMargin(View view, int margin) {
        // Views whose layout params carry no margins are skipped silently.
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = margin;
    }

    @Override
    protected boolean isMarginEnabled() {
        return true;
    }

    @Override
    protected int getDefaultMargin() {
        // Returns 128 regardless of the default margin passed to the constructor.
        return 128;
    }
}
