/*
 * Caches per-character widths measured with one shared Paint, plus the line height and baseline
 * offset from its font metrics. invalidate clears the cache and reads the metrics again; call it
 * after the paint's size or typeface changes.
 */
package com.xm.ark.support.views.ticker;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

/**
 * 字符的宽高与基线，画笔改变后需 invalidate
 */
class TickerDrawMetrics {

    private final Paint textPaint;

    /**
     * Width cache keyed by character and emptied by invalidate.
     */
    private final Map<Character, Float> charWidths = new HashMap<>(64);

    private float charHeight;

    private float charBaseline;

    TickerDrawMetrics(Paint textPaint) {
        this.textPaint = textPaint;
        invalidate();
    }

    void invalidate() {
        charWidths.clear();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // E.g. top -30 and bottom 8 give height 38 and baseline 30 below the top.
        charHeight = fm.bottom - fm.top;
        charBaseline = -fm.top;
    }

    float getCharWidth(char character) {
        if (character == TickerUtils.EMPTY_CHAR) {
            // EMPTY_CHAR has zero width, so blank columns take no space.
            return 0;
        }
        Float width = charWidths.get(character);
        // Each character is measured once until the next invalidate.
        if (width == null) {
            width = textPaint.measureText(String.valueOf(character));
            charWidths.put(character, width);
        }
        return width;
    }

    float getCharHeight() {
        return charHeight;
    }

    float getCharBaseline() {
        return charBaseline;
    }
}
