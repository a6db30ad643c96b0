/*
 * A pager adapter that builds one AdUnitsFragment per title item in its constructor. Each fragment
 * gets its position as the index argument and a type of 0, and each page's title comes from the
 * item's string resource. The page count follows the fragment list, which matches the item count
 * at construction.
 */
package app.ui4;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui3.AdUnitsFragment;

import java.util.ArrayList;
import java.util.List;

import items.TitleItem;

public final class ItemPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<Fragment> fragments;

    public final Context context;

    public final List<TitleItem> items;

    public ItemPagerAdapter(FragmentManager fragmentManager, Context context, List items) {
        super(fragmentManager, 1);
        this.fragments = new ArrayList();
        this.context = context;
        this.items = items;
        // Fragments are created once here, so getItem returns the same instance for a position on
        // every call.
        for (int i = 0; i < items.size(); i++) {
            int defaultIndex = AdUnitsFragment.DEFAULT_INDEX;
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putInt("type", 0);
            Fragment adUnitsFragment = new AdUnitsFragment();
            adUnitsFragment.setArguments(bundle);
            this.fragments.add(adUnitsFragment);
        }
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // i must be a valid index into items, and the title is read from resources on every call.
        return this.context.getResources().getString(this.items.get(i).stringResourceId);
    }

    @Override
    public final Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }
}
