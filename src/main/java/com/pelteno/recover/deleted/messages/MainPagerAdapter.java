/*
 * Feeds a ViewPager from two parallel lists filled by the caller: fragments supplies the pages and
 * the page count, and titles supplies tab labels by the same index.
 */
package com.pelteno.recover.deleted.messages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both lists start empty and must be filled in the same order. If titles is shorter than
     * fragments, getPageTitle throws IndexOutOfBoundsException for the extra positions.
     */
    public final ArrayList<Fragment> fragments;
    public final ArrayList<CharSequence> titles;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment)this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence)this.titles.get(position);
    }

}
