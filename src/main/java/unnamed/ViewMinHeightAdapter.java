/*
 * Margin adjuster that reports itself as not adjustable, applies heights as a view's minimum
 * height and returns a fixed limit of 32768.
 */
package unnamed;

import android.view.View;

public class ViewMinHeightAdapter extends BaseMarginAdjuster {

    public ViewMinHeightAdapter(int target, int min, int max) {
        super(target, min, max);
    }

    @Override
    protected boolean isAdjustable() {
        return false;
    }

    @Override
    protected void setMinHeight(View view, int height) {
        // Any exception from setMinimumHeight is swallowed, so a failed set leaves the view as it
        // was.
        try {
            view.setMinimumHeight(height);
        } catch (Exception ignore) {
        }
    }

    @Override
    protected int getLimit() {
        return 32768;
    }
}
