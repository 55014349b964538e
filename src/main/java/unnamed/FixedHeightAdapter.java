/*
 * BaseMarginAdjuster variant that writes computed heights straight into each view's layout params,
 * never uses wrap content and fixes the column count.
 */
package unnamed;

import android.view.View;

public class FixedHeightAdapter extends BaseMarginAdjuster {
    public FixedHeightAdapter(int margin, int columns, int size) {
        super(margin, columns, size);
    }

    @Override
    protected void setViewHeight(View v, int height) {
        v.getLayoutParams().height = height;
    }

    @Override
    protected boolean isWrapContent() {
        return false;
    }

    @Override
    protected int getColumnCount() {
        // Always two, whatever columns value was passed to the constructor.
        return 2;
    }

}
