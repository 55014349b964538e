/*
 * Keeps the ticker's columns right-aligned and shares the character list and metrics with them.
 * setText adds blank columns at the front, or aims surplus leading columns at EMPTY_CHAR, then
 * retargets every column. Progress and end calls go to each column, and onAnimationEnd drops
 * columns that ended empty. draw goes left to right, moving the canvas by each column's current
 * width.
 */
package com.xm.ark.support.views.ticker;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 管理所有列：按新文本增减列（右对齐），推进动画并绘制
 */
class TickerColumnManager {

    /**
     * Ordered left to right; index 0 is the leftmost character.
     */
    final List<TickerColumn> columns = new ArrayList<>();

    private final TickerDrawMetrics metrics;

    private char[] characterList = TickerUtils.getDefaultListForUSCurrency();

    TickerColumnManager(TickerDrawMetrics metrics) {
        this.metrics = metrics;
    }

    void setCharacterList(char[] characterList) {
        this.characterList = characterList;
    }

    /**
     * Linear search: the first match wins if a character repeats, and -1 means it is not in the
     * list.
     */
    int indexOf(char character) {
        for (int i = 0; i < characterList.length; i++) {
            if (characterList[i] == character) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Out-of-range indices give EMPTY_CHAR instead of throwing, which TickerColumn relies on when
     * reading index + 1.
     */
    char charAt(int index) {
        if (index < 0 || index >= characterList.length) {
            return TickerUtils.EMPTY_CHAR;
        }
        return characterList[index];
    }

    void setText(char[] text) {
        // 新文本更长：在前面补空列
        while (columns.size() < text.length) {
            columns.add(0, new TickerColumn(this, metrics));
        }
        // 新文本更短：多出的前几列滚到空字符，动画结束后移除
        int extra = columns.size() - text.length;
        for (int i = 0; i < columns.size(); i++) {
            // E.g. three columns showing 123 and new text 45 give extra 1: column 0 targets
            // EMPTY_CHAR, and columns 1 and 2 target 4 and 5.
            char target = i < extra ? TickerUtils.EMPTY_CHAR : text[i - extra];
            columns.get(i).setTargetChar(target);
        }
    }

    void setAnimationProgress(float progress) {
        for (TickerColumn column : columns) {
            column.setAnimationProgress(progress);
        }
    }

    void onAnimationEnd() {
        Iterator<TickerColumn> iterator = columns.iterator();
        while (iterator.hasNext()) {
            TickerColumn column = iterator.next();
            column.onAnimationEnd();
            // A column that ended on EMPTY_CHAR is dropped here, after its width has already
            // shrunk to zero.
            if (column.getCurrentChar() == TickerUtils.EMPTY_CHAR) {
                iterator.remove();
            }
        }
    }

    /**
     * Sum of interpolated widths, so the total changes smoothly during the animation.
     */
    float getCurrentWidth() {
        float width = 0;
        for (TickerColumn column : columns) {
            width += column.getCurrentWidth();
        }
        return width;
    }

    /**
     * 从 (x, y) 起依次画出各列；backgroundPaint 不为空时每列下面画一个底框
     */
    void draw(Canvas canvas, Paint textPaint, float x, float y, @Nullable Paint backgroundPaint) {
        // Restore at the end undoes the per-column translations and leaves the caller's canvas
        // unchanged.
        canvas.save();
        canvas.translate(x, y);
        // y is the baseline. top sits the ascent above it, so the background rectangle spans the
        // full character height.
        float top = -metrics.getCharBaseline();
        for (TickerColumn column : columns) {
            if (backgroundPaint != null) {
                canvas.drawRect(0, top, column.getCurrentWidth(), top + metrics.getCharHeight(), backgroundPaint);
            }
            column.draw(canvas, textPaint);
            // Moves right by the interpolated width, so a growing or shrinking column pushes the
            // columns after it.
            canvas.translate(column.getCurrentWidth(), 0);
        }
        canvas.restore();
    }
}
