/*
 * Width adjuster that writes the computed width straight into a view's layout params. It reports
 * full width and layout type 1 to BaseMarginAdjuster.
 */
package unnamed;

import android.view.View;

/**
 * 横向宽度调整
 */
public class ViewWidthAdapter extends BaseMarginAdjuster {
    public ViewWidthAdapter(int layoutMarginWidth, int realWidth, int realHeight) {
        super(layoutMarginWidth, realWidth, realHeight);
    }

    @Override
    protected void applyWidth(View view, int width) {
        // The view must already have layout params, or this throws NullPointerException; the
        // change shows up on the next layout pass.
        view.getLayoutParams().width = width;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    @Override
    protected int getLayoutType() {
        return 1;
    }

}
