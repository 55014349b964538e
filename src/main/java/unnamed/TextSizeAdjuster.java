/*
 * Sets a TextView's text size to the scaled value in pixels and turns off font padding; any other
 * view is left alone. COMPLEX_UNIT_PX means no further density scaling is applied. It gives
 * BaseMarginAdjuster attrVal 4 and a false defaultBaseWidth.
 */
package unnamed;

import android.view.View;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * 字号（像素）
 */
public class TextSizeAdjuster extends BaseMarginAdjuster {

    public TextSizeAdjuster(int pxVal, int baseWidth, int baseHeight) {
        super(pxVal, baseWidth, baseHeight);
    }

    @Override
    protected int attrVal() {
        return 4;
    }

    @Override
    protected boolean defaultBaseWidth() {
        return false;
    }

    @Override
    protected void execute(View view, int val) {
        if (!(view instanceof TextView)) {
            return;
        }
        ((TextView) view).setIncludeFontPadding(false);
        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, val);
    }
}
