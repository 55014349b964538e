/*
 * Character lists for a scrolling ticker; each list begins with EMPTY_CHAR so a column can grow
 * from, or shrink to, blank.
 */
package com.xm.ark.support.views.ticker;

/**
 * 滚动数字可用的字符表
 */
public final class TickerUtils {

    // 字符 0 表示空列，用于列的出现和消失
    static final char EMPTY_CHAR = (char) 0;

    private TickerUtils() {
    }

    public static char[] getDefaultNumberList() {
        return new char[]{EMPTY_CHAR, '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    }

    public static char[] getDefaultListForUSCurrency() {
        return new char[]{EMPTY_CHAR, '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', ',', '$'};
    }
}
