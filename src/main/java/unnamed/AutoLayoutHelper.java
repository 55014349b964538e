/*
 * Reads px-valued size attributes from layout XML into adjuster objects and later applies them to
 * a ViewGroup's children. parseAttributes builds an AutoLayoutInfo from an attribute set. It first
 * takes optional base width and height, then wraps each attribute written in px in an adjuster
 * chosen by that attribute's position in ATTRS. An instance bound to a host ViewGroup initializes
 * the shared AutoLayoutConfig the first time any instance is built. updateChildren prepares that
 * config before each child's info fills its view.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import skin.support.R;

public class AutoLayoutHelper {
    /**
     * Static, so only the first constructed helper initializes the config, with its own host's
     * context; later hosts reuse it.
     */
    private static AutoLayoutConfig manager;

    public static com.zhy.autolayout.AutoLayoutInfo parseAttributes(Context context, AttributeSet attrs) {
        com.zhy.autolayout.AutoLayoutInfo info = new com.zhy.autolayout.AutoLayoutInfo();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoLayout_Layout);
        // Both default to 0 when absent, and the adjusters receive the value unchanged.
        int baseWidth = a.getInt(R.styleable.AutoLayout_Layout_layout_auto_basewidth, 0);
        int baseHeight = a.getInt(R.styleable.AutoLayout_Layout_layout_auto_baseheight, 0);
        // Recycled before `a` is reused for the second styled-attribute query.
        a.recycle();
        //解析布局属性
        a = context.obtainStyledAttributes(attrs, ATTRS);
        // getIndexCount counts only the ATTRS entries actually set in attrs, and getIndex gives
        // each one's position in ATTRS.
        int n = a.getIndexCount();
        for (int j = 0; j < n; j++) {
            int index = a.getIndex(j);
            TypedValue out = a.peekValue(index);
            // Only px dimensions qualify: the unit sits in data, shifted by COMPLEX_UNIT_SHIFT and
            // masked. Values such as 24dp, wrap_content or match_parent fail this test and are
            // skipped.
            boolean isPixVal = out != null && (out.type == TypedValue.TYPE_DIMENSION) && (TypedValue.COMPLEX_UNIT_PX == (((((out.data) >> (TypedValue.COMPLEX_UNIT_SHIFT)) & (TypedValue.COMPLEX_UNIT_MASK)) & (TypedValue.COMPLEX_UNIT_MASK))));
            if (!isPixVal) {
                continue;
            }

            int pxVal;
            try {
                // For a px value the conversion leaves the number unchanged, so 24px gives 24; a
                // failing read skips the attribute.
                pxVal = a.getDimensionPixelOffset(index, 0);
            } catch (Exception e) {
                continue;
            }

            // Case labels are positions in ATTRS, so reordering that array changes which adjuster
            // each attribute gets; for example, index 6 is layout_width and index 8 is
            // layout_margin.
            switch (index) {
                case 0:
                    info.addAttr(new TextSizeAdjuster(pxVal, baseWidth, baseHeight));
                    break;
                case 1:
                    info.addAttr(new PaddingAdjuster(pxVal, baseWidth, baseHeight));
                    break;
                case 2:
                    info.addAttr(new PaddingLeftAdjuster(pxVal, baseWidth, baseHeight));
                    break;
                case 3:
                    info.addAttr(new PaddingTopAdjuster(pxVal, baseWidth, baseHeight));
                    break;
                case 4:
                    info.addAttr(new PaddingRightAdjuster(pxVal, baseWidth, baseHeight));
                    break;
                case 5:
                    info.addAttr(new PaddingBottomAdjuster(pxVal, baseWidth, baseHeight));
                    break;
                case 6:
                    info.addAttr(new ViewWidthAdapter(pxVal, baseWidth, baseHeight));
                    break;
                case 7:
                    info.addAttr(new FixedHeightAdapter(pxVal, baseWidth, baseHeight));
                    break;
                case 8:
                    info.addAttr(new SpacingAdjuster(pxVal, baseWidth, baseHeight));
                    break;
                case 9:
                    info.addAttr(new LeftMarginStyle(pxVal, baseWidth, baseHeight));
                    break;
                case 10:
                    info.addAttr(new TopMarginView(pxVal, baseWidth, baseHeight));
                    break;
                case 11:
                    info.addAttr(new RightMarginAdjuster(pxVal, baseWidth, baseHeight));
                    break;
                case 12:
                    info.addAttr(new BottomMarginAdjuster(pxVal, baseWidth, baseHeight));
                    break;
                case 13:
                    info.addAttr(new MaxWidthHelper(pxVal, baseWidth, baseHeight));
                    break;
                case 14:
                    info.addAttr(new MaxHeightHelper(pxVal, baseWidth, baseHeight));
                    break;
                case 15:
                    info.addAttr(new MinWidthAdapter(pxVal, baseWidth, baseHeight));
                    break;
                case 16:
                    info.addAttr(new ViewMinHeightAdapter(pxVal, baseWidth, baseHeight));
                    break;
            }
        }
        a.recycle();

        info.toString();
        return info;
    }


    /**
     * The order here defines the case labels in parseAttributes; keep both in step.
     */
    private static final int[] ATTRS =
            {
                    android.R.attr.textSize,
                    android.R.attr.padding,
                    android.R.attr.paddingLeft,
                    android.R.attr.paddingTop,
                    android.R.attr.paddingRight,
                    android.R.attr.paddingBottom,
                    android.R.attr.layout_width,
                    android.R.attr.layout_height,
                    android.R.attr.layout_margin,
                    android.R.attr.layout_marginLeft,
                    android.R.attr.layout_marginTop,
                    android.R.attr.layout_marginRight,
                    android.R.attr.layout_marginBottom,

                    android.R.attr.maxWidth,
                    android.R.attr.maxHeight,
                    android.R.attr.minWidth,
                    android.R.attr.minHeight
            };

    /**
     * Implemented by layout params that carry parsed info; updateChildren adjusts only children
     * whose params implement it.
     */
    public interface AutoLayoutInfoProvider {
        com.zhy.autolayout.AutoLayoutInfo getAutoLayoutInfo();
    }

    private final ViewGroup host;

    public AutoLayoutHelper(ViewGroup host) {
        this.host = host;
        if (manager == null) {
            manager = AutoLayoutConfig.getInstance();
            manager.init(host.getContext());
        }
    }

    public void updateChildren() {
        // The config is prepared on every pass, before any child's attributes are applied.
        AutoLayoutConfig.getInstance().prepare();
        int count = host.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = host.getChildAt(i);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof AutoLayoutInfoProvider) {
                com.zhy.autolayout.AutoLayoutInfo info =
                        ((AutoLayoutInfoProvider) params).getAutoLayoutInfo();

                // Children with provider params but no parsed info are left as they are.
                if (info != null) {
                    info.fillAttrs(view);
                }
            }
        }

    }
}
