package com.pelteno.recover.deleted.messages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.b1_2;
import androidx.fragment.app.h1_2;

import java.util.ArrayList;

/**
 * fragments and titles are parallel lists: page i uses fragments.get(i) and titles.get(i), so both
 * must be filled in the same order.
 */
public final class MainPagerAdapter extends h1_2 {
    public final ArrayList<Fragment> fragments;
    public final ArrayList<CharSequence> titles;

    public MainPagerAdapter(b1_2 fm) {
        super(fm);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    @Override
    public final Fragment a(int position) {
        return (Fragment)this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        // The page count follows fragments only, so a missing title makes getPageTitle throw
        // IndexOutOfBoundsException for that page.
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence)this.titles.get(position);
    }

}
