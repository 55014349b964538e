/*
 * Gives TextView text a medium weight by filling and stroking the glyphs with a 0.7-pixel stroke,
 * then redraws the view.
 */
package com.xm.ark.base.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * 文字样式工具
 */
public class TextViewUtils {

    /**
     * 中等粗细: 描边加粗
     */
    public static void setTextMedium(TextView textView) {
        if (textView == null) {
            return;
        }
        Paint paint = textView.getPaint();
        // Changes the view's own Paint, so the effect lasts until the style is reset.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.7f);
        textView.invalidate();
    }
}
