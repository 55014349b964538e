/*
 * One character column of a rolling ticker. setTargetChar records source and target and their
 * positions in the manager's character list. setAnimationProgress moves from 0 to 1 while
 * interpolating the width, and onAnimationEnd commits the target. draw renders one settled
 * character, or two neighbouring characters offset vertically. It rolls through the list when both
 * ends are in it and slides straight from old to new otherwise.
 */
package com.xm.ark.support.views.ticker;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 一列字符：从当前字符沿字符表滚动到目标字符
 */
class TickerColumn {

    private final TickerColumnManager manager;
    private final TickerDrawMetrics metrics;

    private char currentChar = TickerUtils.EMPTY_CHAR;
    private char targetChar = TickerUtils.EMPTY_CHAR;

    // 滚动的起止位置（字符表下标），不在字符表中时为 -1
    private int startIndex;
    private int endIndex;

    private float sourceWidth;
    private float targetWidth;
    private float currentWidth;
    /**
     * The wider of source and target; onAnimationEnd shrinks it to the target width.
     */
    private float minimumRequiredWidth;

    /**
     * 1 means settled; any lower value means an animation is in flight.
     */
    private float progress = 1f;

    TickerColumn(TickerColumnManager manager, TickerDrawMetrics metrics) {
        this.manager = manager;
        this.metrics = metrics;
    }

    char getCurrentChar() {
        return currentChar;
    }

    char getTargetChar() {
        return targetChar;
    }

    float getCurrentWidth() {
        return currentWidth;
    }

    float getMinimumRequiredWidth() {
        return minimumRequiredWidth;
    }

    void setTargetChar(char target) {
        // 动画中途换目标：从当前显示的字符重新开始
        if (progress < 1f) {
            currentChar = displayedChar();
            // Width carries on from the interpolated value instead of jumping.
            sourceWidth = currentWidth;
        } else {
            sourceWidth = metrics.getCharWidth(currentChar);
        }
        targetChar = target;
        targetWidth = metrics.getCharWidth(target);
        // E.g. going from a width-10 character to an empty column keeps 10 until the end.
        minimumRequiredWidth = Math.max(sourceWidth, targetWidth);
        startIndex = manager.indexOf(currentChar);
        endIndex = manager.indexOf(targetChar);
        // Resets progress so currentWidth starts at sourceWidth.
        setAnimationProgress(0f);
    }

    void setAnimationProgress(float animationProgress) {
        progress = animationProgress;
        // Linear, e.g. source 10, target 20, progress 0.25 gives 12.5.
        currentWidth = sourceWidth + (targetWidth - sourceWidth) * animationProgress;
    }

    void onAnimationEnd() {
        currentChar = targetChar;
        sourceWidth = targetWidth;
        currentWidth = targetWidth;
        minimumRequiredWidth = targetWidth;
        progress = 1f;
    }

    /**
     * Character visible at the current progress, used when the target changes mid-roll.
     */
    private char displayedChar() {
        if (startIndex < 0 || endIndex < 0) {
            // Outside the list, the swap is taken at the halfway point.
            return progress < 0.5f ? currentChar : targetChar;
        }
        // E.g. start 2, end 6, progress 0.4 gives round(3.6) = 4.
        int index = Math.round(startIndex + (endIndex - startIndex) * progress);
        return manager.charAt(index);
    }

    /**
     * 在 (0, 基线) 处画出本列
     */
    void draw(Canvas canvas, Paint textPaint) {
        if (progress >= 1f) {
            drawChar(canvas, textPaint, targetChar, 0f);
            return;
        }
        float charHeight = metrics.getCharHeight();
        // Equal indices leave nothing to roll through, so they also use the straight slide.
        if (startIndex < 0 || endIndex < 0 || startIndex == endIndex) {
            // 不在字符表中：整字上移替换
            drawChar(canvas, textPaint, currentChar, -charHeight * progress);
            drawChar(canvas, textPaint, targetChar, charHeight * (1f - progress));
            return;
        }
        // E.g. start 1, end 4, progress 0.5 gives position 2.5: entry 2 is half a line up and
        // entry 3 half a line below.
        float position = startIndex + (endIndex - startIndex) * progress;
        int index = (int) Math.floor(position);
        float fraction = position - index;
        // 下标增大时字符向上滚动
        drawChar(canvas, textPaint, manager.charAt(index), -charHeight * fraction);
        // When position sits exactly on the last list entry, index + 1 is past the end. charAt
        // then gives EMPTY_CHAR, and nothing is drawn for it.
        drawChar(canvas, textPaint, manager.charAt(index + 1), charHeight * (1f - fraction));
    }

    private void drawChar(Canvas canvas, Paint textPaint, char character, float dy) {
        // Blank columns draw nothing, so added columns roll in from blank and removed ones roll
        // out to blank.
        if (character == TickerUtils.EMPTY_CHAR) {
            return;
        }
        canvas.drawText(String.valueOf(character), 0, dy, textPaint);
    }
}
