// Stand-in for the mediation test suite's home screen (the suite is not served): its tabs of ad units, one AdUnitsFragment each; a tab change is logged.
package com.google.android.ads.mediationtestsuite.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ui3.TabPageChangeListener;
import app.ui4.ItemPagerAdapter;
import com.google.android.ads.mediationtestsuite.R;
import com.google.android.material.tabs.TabLayout;
import items.TitleItem;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {
    public ItemPagerAdapter e;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gmts_activity_home);
        ArrayList<TitleItem> tabs = new ArrayList<>();
        tabs.add(new TitleItem(R.string.gmts_tab_failing, 0));
        tabs.add(new TitleItem(R.string.gmts_tab_working, 1));
        e = new ItemPagerAdapter(getSupportFragmentManager(), this, tabs);
        ViewPager pager = findViewById(R.id.gmts_pager);
        pager.setAdapter(e);
        pager.addOnPageChangeListener(new TabPageChangeListener(this, 0));
        ((TabLayout) findViewById(R.id.gmts_tab)).setupWithViewPager(pager);
    }
}
