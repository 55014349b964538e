/*
 * Sets a view's top margin within the BaseMarginAdjuster scheme. It passes the width ratio, height
 * ratio and margin to the base, reports that it is not full width, and supplies 64 dp as its
 * default height.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 描    述: 布局顶部间隙
 */
public class TopMarginView extends BaseMarginAdjuster {

    public TopMarginView(int sBaseWidthRatio, int sBaseHeightRatio, int marginTop) {
        super(sBaseWidthRatio, sBaseHeightRatio, marginTop);
    }

    @Override
    protected void setTopMargin(View view, int topMargin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views whose layout params carry no margins, or have no params at all since null fails
        // instanceof, are left unchanged.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.topMargin = topMargin;
    }

    @Override
    protected boolean isFullWidth() {
        return false;
    }

    @Override
    protected int getDefaultHeightDp() {
        // 默认间隙
        return 64;
    }
}
