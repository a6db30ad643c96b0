/*
 * Reacts to tab changes in MainActivity's ViewPager. It hides the soft keyboard and, once the
 * activity's splashShown flag is set, shows the floating action button only on the first tab. It
 * also logs which of the three tabs was picked. The scroll callbacks are empty.
 */
package com.pelteno.recover.deleted.messages;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.ViewPager;

import analytics.Analytics;

/**
 * Only onPageSelected reacts to paging; action 0 ignores page changes entirely.
 */
public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final int action;
    public final MainActivity activity;

    @Override
    public final void onPageSelected(int position) {
        switch (action) {
            case 0:
                break;
            default:
                InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden on every page change, even before the splash flag is set,
                // using the window token of the activity's decor view.
                inputMethodManager.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getWindowToken(), 0);
                // Until splashShown is true, neither the button nor analytics change.
                if (this.activity.splashShown) {

                    if (position == 0) {
                        // The break inside each position check leaves the whole switch, so later
                        // position checks are skipped.
                        this.activity.fab.setVisibility(View.VISIBLE);
                        Analytics.getInstance().logEvent("event_app_home_apps_tab_clicked", this.activity.classTag, "Home screen tracked apps pressed");
                        break;
                    }
                    if (position == 1) {
                        this.activity.fab.setVisibility(View.GONE);
                        Analytics.getInstance().logEvent("event_app_home_notifications_tab_clicked", this.activity.classTag, "Home screen notification history pressed");
                        break;
                    }
                    // Positions beyond 2 change nothing, so the button keeps whatever visibility
                    // it last had.
                    if (position == 2) {
                        this.activity.fab.setVisibility(View.GONE);
                        Analytics.getInstance().logEvent("event_app_home_media_tab_clicked", this.activity.classTag, "Home screen deleted media pressed");
                    }
                }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    public MainPageChangeListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

}
