/*
 * Supplies the main screen's pager with fragments from a list handed in through setFragments, and
 * marks every page as changed so each notifyDataSetChanged rebuilds all pages. Page state is
 * neither saved nor restored. Fragments leaving the pager are queued for removal in one
 * transaction opened when the adapter is built. Until setFragments is called the pager has no
 * pages.
 */
package com.solvotor.shortvideo.module.main.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.obraren.tool.base.fragment.AbstractFragment;

import java.util.List;

public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    /**
     * Opened once in the constructor and shared by every destroyItem call, so all removals gather
     * in this single transaction.
     */
    private FragmentTransaction transaction;

    public MainSectionsPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        transaction = fm.beginTransaction();
    }

    /**
     * Returning null here and ignoring restoreState means the adapter keeps no fragment state
     * across recreation.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Exceptions thrown while the superclass carries out pending fragment work are swallowed, so a
     * page change does not bring down the pager.
     */
    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {

        }

    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        transaction.remove((Fragment) object);
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged drop and re-create every page, so a new list passed
     * to setFragments takes effect.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    /**
     * The list is stored by reference; callers call notifyDataSetChanged afterwards for the pager
     * to pick it up.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof AbstractFragment) {
            Fragment fragment = (Fragment) object;
        }
    }
}
