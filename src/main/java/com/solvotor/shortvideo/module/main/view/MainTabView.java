/*
 * Draws the app's bottom tab bar on top of TabLayout and dresses each existing tab with a custom
 * view built from a MainTabBean: icon, title, badge and red dot. setTabs runs after the tabs are
 * added, because it only decorates tabs already present at each index; it paints the first tab as
 * selected, sets the Activity title and registers a selection listener. On each selection,
 * resetTabStyles paints every tab as unselected, then applySelectedTab paints the chosen one and
 * stores its bean id in currentTabId, which getCurrentTabPosition maps back to an index. A static
 * stopTabClick flag blocks all touches while it is set.
 */
package com.solvotor.shortvideo.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.obrifen.server.ctsdeceit.R;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.solvotor.shortvideo.StringDecoder;
import com.solvotor.shortvideo.module.main.adapter.MainSectionsPagerAdapter;
import com.solvotor.shortvideo.module.main.bean.MainTabBean;

import java.util.List;
import java.util.Objects;

import unnamed.AdSwitchConfig;
import unnamed.SensorsEventTracker;

public class MainTabView extends TabLayout {

    /**
     * Set by setTabs and set to null on detach, after which getMainTabBean and getMainTabBeanList
     * return null.
     */
    private List<MainTabBean> tabBeans;

    /**
     * Holds the bean id of the selected tab, not its index; getCurrentTabPosition searches
     * tabBeans for it.
     */
    private int currentTabId;

    /**
     * Read once from resources in each constructor. fallbackTextColor is used only on the first
     * tab when AdSwitchConfig is off.
     */
    private int unselectedTextColor;
    private int selectedTextColor;
    private int fallbackTextColor;
    private int defaultTextColor;
    /**
     * Static, so setting it through any instance blocks touches on every MainTabView in the
     * process.
     */
    private static boolean stopTabClick = false;

    public MainTabView(Context context) {
        super(context);
        initColors();
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors();
    }

    /**
     * A null or empty URL hides the icon. A URL whose lower-cased form ends with the decoded
     * suffix loads as an animated GIF; any other goes through Glide's default path. An exception
     * while building the request hides the view instead of propagating.
     */
    private void loadIcon(Context context, ImageView iconView, String iconUrl) {
        if (TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(GONE);
            return;
        }
        try {
            if (iconUrl.toLowerCase().endsWith(StringDecoder.decode(""))) {
                Glide.with(context).asGif().load(iconUrl).into(iconView);
            } else {
                Glide.with(context).load(iconUrl).into(iconView);
            }
            iconView.setVisibility(VISIBLE);
        } catch (Exception e) {
            iconView.setVisibility(GONE);
        }
    }

    /**
     * Runs right after super in every constructor, so the colours are ready before setTabs paints
     * any tab.
     */
    private void initColors() {
        unselectedTextColor = getResources().getColor(R.color.e6);
        selectedTextColor = getResources().getColor(R.color.e3);
        fallbackTextColor = getResources().getColor(R.color.e4);
        defaultTextColor = getResources().getColor(R.color.e7);
    }

    /**
     * Paints every tab with its unselected icon and text colour, skipping tabs that lack a custom
     * view, a bean tag or an icon view. The icon is made visible first, and loadIcon hides it
     * again when the unselected URL is empty.
     */
    static void resetTabStyles(MainTabView tabView) {
        for (int i = 0; i < tabView.getTabCount(); i++) {
            TabLayout.Tab t = tabView.getTabAt(i);
            if (t != null) {
                View tabCustomView = t.getCustomView();
                if (tabCustomView != null) {
                    MainTabBean bean = (MainTabBean) t.getTag();
                    ImageView ivIcon = tabCustomView.findViewById(R.id.aoh);
                    if (bean != null && ivIcon != null) {
                        int tabId = bean.getId();
                        ivIcon.setVisibility(VISIBLE);
                        tabView.loadIcon(ivIcon.getContext(), ivIcon, bean.getIconUnSelect());
                        TextView tabTextView = tabCustomView.findViewById(R.id.aoi);
                        tabTextView.setTextColor(tabView.defaultTextColor);
                        tabTextView.setTextColor(tabView.unselectedTextColor);
                    }
                }
            }
        }
    }

    /**
     * Sets the Activity title when the context is an Activity, records the bean id, loads the
     * selected icon and colour, and clears the bean's red point. currentTabId is updated even when
     * the tab has no custom view.
     */
    static void applySelectedTab(MainTabView tabView, TabLayout.Tab tab) {
        Objects.requireNonNull(tabView);
        if (tab != null) {
            MainTabBean tabBean = (MainTabBean) tab.getTag();
            if (tabBean != null) {
                if (tabView.getContext() instanceof Activity) ((Activity) tabView.getContext()).setTitle(tabBean.getTitle());
                tabView.currentTabId = tabBean.getId();
                View tabCustomView = tab.getCustomView();
                if (tabCustomView != null) {
                    ImageView ivIcon = tabCustomView.findViewById(R.id.aoh);
                    if (ivIcon != null) {
                        int tabId = tabBean.getId();
                        tabView.loadIcon(ivIcon.getContext(), ivIcon, tabBean.getIconSelected());
                        TextView tabTextView = tabCustomView.findViewById(R.id.aoi);
                        tabTextView.setTextColor(tabView.selectedTextColor);
                        if (tabBean.isShowRedPoint()) {
                            tabBean.clearRedPoint();
                        }
                    }
                }
            }
        }
    }

    /**
     * Touch interception reads this flag on every event, so a change applies to all instances at
     * once.
     */
    public static void setStopTabClick(boolean stopClick) {
        stopTabClick = stopClick;
    }

    /**
     * Shows getIsAutoShowRed as text when positive, e.g. 3 shows "3"; zero or negative hides the
     * badge. tabIndex must name an existing tab whose custom view came from setTabs; the bean
     * passed in does not have to be the one tagged on that tab.
     */
    public void setBadgeCount(int tabIndex, MainTabBean tabBean) {
        TabLayout.Tab tab = this.getTabAt(tabIndex);
        View tabCustomView = tab.getCustomView();
        TextView badgeTextView = tabCustomView.findViewById(R.id.aul);
        if (tabBean.getIsAutoShowRed() > 0) {
            badgeTextView.setVisibility(View.VISIBLE);
            badgeTextView.setText("" + tabBean.getIsAutoShowRed());
        } else {
            badgeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Linear search by id. If no bean matches, it returns 0, so an unknown id reads as the first
     * tab. tabBeans must be non-null.
     */
    public int getCurrentTabPosition() {
        for (int i = 0; i < tabBeans.size(); i++) {
            MainTabBean tabBean = tabBeans.get(i);
            if (tabBean.getId() == currentTabId) {
                return i;
            }
        }
        return 0;
    }

    public List<MainTabBean> getMainTabBeanList() {
        if (tabBeans != null) {
            return tabBeans;
        }
        return null;
    }

    /**
     * Uses the same dot view as setTabTipVisible but also sets its text, while setTabTipVisible
     * only toggles visibility and leaves whatever text is there. The badge count lives in a
     * different view.
     */
    public void setTabDotVisible(int tabIndex, boolean visible) {
        TabLayout.Tab tab = this.getTabAt(tabIndex);
        View tabCustomView = tab.getCustomView();
        TextView redDotTextView = tabCustomView.findViewById(R.id.aum);
        if (visible) {
            redDotTextView.setText(StringDecoder.decode(""));
            redDotTextView.setVisibility(View.VISIBLE);
        } else {
            redDotTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Bounds-checked: a missing list, a negative index or an index past the end returns null
     * instead of throwing.
     */
    public MainTabBean getMainTabBean(int position) {
        if (tabBeans != null && position > -1 && position < tabBeans.size()) {
            return tabBeans.get(position);
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Drops the tab list on detach and unregisters this view from the default EventBus.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        tabBeans = null;
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    public void setFragmentAdapter(MainSectionsPagerAdapter pagerAdapter) {

    }

    /**
     * While stopTabClick is set, every touch is intercepted before child tab views see it, and
     * onTouchEvent then consumes it without passing it to TabLayout, so neither taps nor swipes
     * change the tab.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return stopTabClick || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return stopTabClick || super.onTouchEvent(ev);
    }

    public void setTabTipVisible(int tabIndex, boolean visible) {
        TabLayout.Tab tab = this.getTabAt(tabIndex);
        View tabCustomView = tab.getCustomView();
        TextView redDotTextView = tabCustomView.findViewById(R.id.aum);
        if (visible) {
            redDotTextView.setVisibility(View.VISIBLE);
        } else {
            redDotTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Only tabs that already exist at index i are decorated; extra beans are ignored and extra
     * tabs keep their default look. Each call adds another selection listener, so the selection
     * handler runs once for every call made.
     */
    public void setTabs(List<MainTabBean> tabBeans) {
        this.tabBeans = tabBeans;

        for (int i = 0; i < tabBeans.size(); i++) {
            MainTabBean bean = tabBeans.get(i);
            TabLayout.Tab t = this.getTabAt(i);
            if (t != null) {
                t.setTag(bean);
                // Inflates the tab layout again, replacing any previous custom view on this tab.
                t.setCustomView(R.layout.qc);
                View tabCustomView = t.getCustomView();
                if (tabCustomView != null) {
                    ImageView ivIcon = tabCustomView.findViewById(R.id.aoh);
                    TextView tabTextView = tabCustomView.findViewById(R.id.aoi);
                    RelativeLayout tabIconContainer = tabCustomView.findViewById(R.id.age);
                    if (bean != null && ivIcon != null && tabTextView != null) {
                        Context context = this.getContext();
                        int id = bean.getId();
                        // The first tab is painted as selected and its id stored, in the same way
                        // as applySelectedTab.
                        if (i == 0) {
                            if (context instanceof Activity) ((Activity) context).setTitle(bean.getTitle());
                            this.currentTabId = bean.getId();
                            loadIcon(context, ivIcon, bean.getIconSelected());
                            tabTextView.setTextColor(selectedTextColor);

                            // With AdSwitchConfig off, the first tab uses fallbackTextColor and
                            // the whole bar gets a colour parsed from a decoded string;
                            // Color.parseColor throws IllegalArgumentException if that string is
                            // not a valid colour.
                            if (!AdSwitchConfig.isEnabled()) {
                                tabTextView.setTextColor(fallbackTextColor);
                                setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                            }
                        }
                        if (i != 0) {
                            loadIcon(context, ivIcon, bean.getIconUnSelect());
                            tabTextView.setTextColor(unselectedTextColor);
                        }
                        TextView redDotTextView = tabCustomView.findViewById(R.id.aul);
                        // Only visibility is set here; setBadgeCount fills in the number.
                        if (bean.getIsAutoShowRed() > 0) {
                            redDotTextView.setVisibility(View.VISIBLE);
                        } else {
                            redDotTextView.setVisibility(View.GONE);
                        }

                        tabTextView.setText(bean.getTitle());
                    }
                }
            }
        }


        this.addOnTabSelectedListener(new OnTabSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onTabSelected(Tab tab) {
                // Reset must come before apply, or the reset would overwrite the selected style.
                resetTabStyles(MainTabView.this);
                applySelectedTab(MainTabView.this, tab);
                MainTabBean currentTabBean = (MainTabBean) tab.getTag();
                // A tab without a bean is still reported to Sensors Data, but gets no styling
                // beyond the reset.
                if (currentTabBean == null) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                // Two title values each log their own event; any other title logs nothing.
                if (currentTabBean.getTitle() != null) {
                    if (currentTabBean.getTitle().equals(StringDecoder.decode(""))) {
                        SensorsEventTracker.trackValueWithConstant(StringDecoder.decode(""));
                    } else if (currentTabBean.getTitle().equals(StringDecoder.decode(""))) {
                        SensorsEventTracker.trackValueWithConstant(StringDecoder.decode(""));
                    }
                }
                //选中状态
                View tabCustomView = tab.getCustomView();
                // applySelectedTab has already set selectedTextColor; the branch below overrides
                // it for the first tab when AdSwitchConfig is off.
                TextView tabTextView = tabCustomView.findViewById(R.id.aoi);
                // The first tab with AdSwitchConfig off gets the decoded background and fallback
                // text colour; every other case gets a white background and the selected colour.
                // Moving from the first tab to the third therefore turns the bar back to white.
                if (tab.getPosition() == 0) {
                    if (!AdSwitchConfig.isEnabled()) {
                        setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                        tabTextView.setTextColor(fallbackTextColor);
                    } else {
                        MainTabView.this.setBackgroundColor(ContextCompat.getColor(MainTabView.this.getContext(), com.xm.ark.support.R.color.white));
                        tabTextView.setTextColor(selectedTextColor);
                    }
                } else {
                    MainTabView.this.setBackgroundColor(ContextCompat.getColor(MainTabView.this.getContext(), com.xm.ark.support.R.color.white));
                    tabTextView.setTextColor(selectedTextColor);
                }

                // Reached on every path that has a bean, so each such selection is reported
                // exactly once.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);

            }

            @Override
            public void onTabReselected(Tab tab) {

            }

            @Override
            public void onTabUnselected(Tab tab) {
                View tabCustomView = tab.getCustomView();
                TextView tabTextView = tabCustomView.findViewById(R.id.aoi);
            }
        });
    }


}
