package com.pelteno.recover.deleted.messages;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Every callback is empty, so attaching this listener changes nothing.
 */
public final class EmptyPageChangeListener extends ViewPager2.OnPageChangeCallback {

    @Override
    public final void onPageScrolled(int i, float n, int i1) {

    }

    @Override
    public final void onPageSelected(int i) {

    }

    @Override
    public final void onPageScrollStateChanged(int i) {

    }
}
