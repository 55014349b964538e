/*
 * Pager adapter that reads its pages directly from the shared FragmentRegistry.reviewFragments
 * list, so the pager shows that list in its size and order, and only the current page is resumed.
 * Any change to the list must be followed by notifyDataSetChanged, and each such call drops every
 * page and builds it again from the list.
 */
package com.solvotor.shortvideo.module.browser.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solvotor.shortvideo.module.browser.FragmentRegistry;

/**
 * 浏览器多窗口的页面适配器，页面列表即 FragmentRegistry.reviewFragments
 */
public class WebICanPageAdapter extends FragmentStatePagerAdapter {

    public WebICanPageAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return FragmentRegistry.reviewFragments.get(position);
    }

    @Override
    public int getCount() {
        return FragmentRegistry.reviewFragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 窗口增删后全部重新定位
        return POSITION_NONE;
    }
}
