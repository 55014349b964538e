/*
 * Builds a title bar entirely in code inside a RelativeLayout: a square back icon pinned left, a
 * single-line title centred over the whole bar, and a right-aligned horizontal container whose
 * first child is a hidden menu text. The child views are created once in the constructor, and
 * callers customise them through the getters, for example by setting the back icon's image or
 * adding buttons to the menu container.
 */
package com.xm.ark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 通用标题栏: 左侧返回按钮, 居中标题, 右侧菜单文字与按钮区
 */
public class CommonActionBar extends RelativeLayout {

    private final ImageView backButton;
    private final TextView title;
    private final TextView menu;
    private final LinearLayout menuContainer;

    public CommonActionBar(Context context) {
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 44dp converted to pixels for the back button's square size; at density 3.0 this is 132
        // px, and the int cast truncates any fraction.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());

        backButton = new ImageView(context);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams backLp = new LayoutParams(size, size);
        backLp.addRule(ALIGN_PARENT_LEFT);
        backLp.addRule(CENTER_VERTICAL);
        addView(backButton, backLp);

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setSingleLine(true);
        title.setGravity(Gravity.CENTER);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred in the parent rather than between the side views, so it stays in
        // the middle of the bar whatever their widths, and a long title can overlap them.
        titleLp.addRule(CENTER_IN_PARENT);
        addView(title, titleLp);

        menuContainer = new LinearLayout(context);
        menuContainer.setOrientation(LinearLayout.HORIZONTAL);
        menuContainer.setGravity(Gravity.CENTER_VERTICAL);
        menu = new TextView(context);
        menu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Stays hidden until a caller shows it; as the container's first child it sits to the left
        // of any buttons added later.
        menu.setVisibility(GONE);
        menuContainer.addView(menu);
        // Full bar height with centre-vertical gravity keeps buttons added to the container
        // vertically centred.
        LayoutParams menuLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        menuLp.addRule(ALIGN_PARENT_RIGHT);
        addView(menuContainer, menuLp);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public TextView getTitle() {
        return title;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getMenu() {
        return menu;
    }

    public LinearLayout getMenuContainer() {
        return menuContainer;
    }

    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
