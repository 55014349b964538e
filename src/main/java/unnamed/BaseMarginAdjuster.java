/*
 * Converts one design-pixel value to screen pixels and hands the result to a subclass.
 * applyMargins picks width or height scaling from two bit masks, asks AutoLayoutConfig to scale,
 * and calls execute, which passes the same value to all seven write hooks. Every hook is empty or
 * zero here, so a subclass overrides only the flag, default and write hooks for its attribute.
 */
package unnamed;

import android.view.View;

/**
 * 一项按设计稿换算到屏幕的布局属性（宽高、边距、内边距、字号、最大最小尺寸）。
 * 构造参数：设计稿上的像素值，按宽换算的属性标记，按高换算的属性标记；
 * 子类给出属性类型、未指定时是否按宽换算，以及怎样写到控件上（各子类的方法名见下方各组钩子）
 */
public abstract class BaseMarginAdjuster {
    protected final int pxVal;
    /**
     * baseWidth and baseHeight are bit masks of attribute flags; when an attribute's flag is set
     * in baseWidth, that attribute scales by width.
     */
    protected final int baseWidth;
    protected final int baseHeight;

    public BaseMarginAdjuster(int pxVal, int baseWidth, int baseHeight) {
        this.pxVal = pxVal;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }

    public void applyMargins(View view) {
        int val;
        // With the flag in neither mask, the subclass default decides. Otherwise the width mask
        // wins, even when the height mask also has the flag: for flag 4, baseWidth 4 scales by
        // width, while baseWidth 0 with baseHeight 4 scales by height.
        if (hasCustomSpacing()) {
            val = defaultBaseWidth() ? getHorizontalSpacing() : getVerticalSpacing();
        } else if ((baseWidth & attrVal()) != 0) {
            val = getHorizontalSpacing();
        } else {
            val = getVerticalSpacing();
        }
        if (val > 0) {
            val = Math.max(val, 1);
        }
        execute(view, val);
    }

    /** 未指定按宽或按高换算 */
    protected boolean hasCustomSpacing() {
        return (baseWidth & attrVal()) == 0 && (baseHeight & attrVal()) == 0;
    }

    /** 按屏幕宽换算后的像素 */
    protected int getHorizontalSpacing() {
        // Uses the screen and design sizes captured by AutoLayoutConfig.init; before init both are
        // 0, and scale then returns pxVal unchanged.
        return AutoLayoutConfig.getInstance().scale(pxVal, AutoLayoutConfig.getInstance().getScreenWidth(),
                AutoLayoutConfig.getInstance().getDesignWidth());
    }

    /** 按屏幕高换算后的像素 */
    protected int getVerticalSpacing() {
        return AutoLayoutConfig.getInstance().scale(pxVal, AutoLayoutConfig.getInstance().getScreenHeight(),
                AutoLayoutConfig.getInstance().getDesignHeight());
    }

    /** 属性类型标记 */
    protected int attrVal() {
        // OR of the six flag hooks. A subclass overrides one of them to return its flag, so with
        // the others left at 0 the result is that single flag.
        return getDefaultMargin() | getLayoutType() | getColumnCount() | getMaxWidth() | getLimit() | getDefaultHeightDp();
    }

    /** 未指定时是否按宽换算 */
    protected boolean defaultBaseWidth() {
        // False unless a subclass overrides one of these hooks to return true, so an attribute
        // with no flag in either mask scales by height by default.
        return isSpanAllowed() || isWrapContent() || isFullWidth() || isLimitEnabled() || isAdjustable() || isMarginEnabled();
    }

    /** 写到控件上 */
    protected void execute(View view, int val) {
        // All seven write hooks receive the value; the ones a subclass does not override do
        // nothing.
        setAllMargins(view, val);
        applyWidth(view, val);
        setViewHeight(view, val);
        applyMaxWidth(view, val);
        setRightMargin(view, val);
        setMinHeight(view, val);
        setTopMargin(view, val);
    }

    // 属性类型标记
    protected int getDefaultMargin() {
        return 0;
    }

    protected int getLayoutType() {
        return 0;
    }

    protected int getColumnCount() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getLimit() {
        return 0;
    }

    protected int getDefaultHeightDp() {
        return 0;
    }

    // 未指定时是否按宽换算
    protected boolean isSpanAllowed() {
        return false;
    }

    protected boolean isWrapContent() {
        return false;
    }

    protected boolean isFullWidth() {
        return false;
    }

    protected boolean isLimitEnabled() {
        return false;
    }

    protected boolean isAdjustable() {
        return false;
    }

    protected boolean isMarginEnabled() {
        return false;
    }

    // 写到控件上
    protected void setAllMargins(View view, int margin) {
    }

    protected void applyWidth(View view, int width) {
    }

    protected void setViewHeight(View view, int height) {
    }

    protected void applyMaxWidth(View view, int maxWidth) {
    }

    protected void setRightMargin(View view, int margin) {
    }

    protected void setMinHeight(View view, int height) {
    }

    protected void setTopMargin(View view, int topMargin) {
    }
}
