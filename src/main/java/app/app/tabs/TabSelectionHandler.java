/*
 * Routes tab selections to one of three hosts, chosen by kind. Kind 0 moves a ViewPager, and kind
 * 1 maps the position to an a_2 entry, dispatches a TabChange to the home view model and then
 * moves the home pager. Any other kind hides the keyboard on MainActivity, rebuilds the tab's
 * custom view, and runs the ad helper and analytics for that tab. The target is cast according to
 * kind, so a caller that pairs a kind with the wrong object gets a ClassCastException on the first
 * selection.
 */
package app.tabs;

import app.chat.action.TabChange;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.melvinia.beacon.internal.presentation.ui.home.HomeActivity;
import com.melvinia.beacon.internal.presentation.ui.home.a_2;
import com.pelteno.recover.deleted.messages.MainActivity;
import com.pelteno.recover.deleted.messages.R;

import ads.AdHelper;
import analytics.Analytics;
import app.ui6.ChatHistoryFragment;
import kotlin.jvm.internal.Intrinsics;
import carousel.CarouselViewModel;
import app.warmup.TaskDispatcher;

public final class TabSelectionHandler implements TabLayout.OnTabSelectedListener {
    /**
     * Only 0 and 1 have their own cases; any other value, such as 2, falls through to the
     * MainActivity handling.
     */
    public final int kind;
    /**
     * KeyEvent.Callback is a common supertype of both View and Activity, so one field can hold
     * either a ViewPager or an activity.
     */
    public final KeyEvent.Callback target;

    public TabSelectionHandler(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int mode = this.kind;
        KeyEvent.Callback receiver = this.target;
        switch (mode) {
            case 0:
                ((ViewPager) receiver).setCurrentItem(tab.getPosition());
                return;
            case 1:
                // Only this branch checks tab for null. The others read tab.getPosition() directly.
                if (tab != null) {
                    HomeActivity homeActivity = (HomeActivity) receiver;
                    int position = tab.getPosition();
                    CarouselViewModel viewModel = homeActivity.y();
                    a_2.Companion.getClass();
                    a_2[] tabs = (a_2[]) a_2.c().getValue();
                    a_2 selectedTab;
                    // A negative position or one past the end falls back to a_2.b(); with three
                    // entries, position 5 yields b().
                    if (position >= 0) {
                        Intrinsics.checkNotNullParameter(tabs, "<this>");
                        if (position <= tabs.length - 1) {
                            selectedTab = tabs[position];
                        } else {
                            selectedTab = a_2.b();
                        }
                    } else {
                        selectedTab = a_2.b();
                    }
                    viewModel.dispatch(new TabChange(selectedTab));
                    // The pager still receives the raw position, even when the fallback entry was
                    // dispatched.
                    homeActivity.I().j.setCurrentItem(position);
                }
                return;
        }
        // Reached for every kind other than 0 and 1.
        MainActivity mainActivity = (MainActivity) receiver;
        ((InputMethodManager) mainActivity.getSystemService("input_method")).hideSoftInputFromWindow(mainActivity.getWindow().getDecorView().getWindowToken(), 0);
        // When skipTabSelection is set, the view rebuild, ads and analytics are all skipped; the
        // reset below means only one selection is skipped.
        if (!mainActivity.skipTabSelection) {
            int selected = tab.getPosition();
            // The old custom view is removed before the new one is inflated. The tab index reads
            // tabTitles and tabIcons, so both arrays need an entry for every tab.
            tab.setCustomView(null);
            int index = tab.getPosition();
            TextView textView;
            String[] titles;
            View customView = LayoutInflater.from(mainActivity).inflate(R.layout.tabitem_layout, null);
            textView = (TextView) customView.findViewById(R.id.textview);
            titles = mainActivity.tabTitles;
            textView.setText(titles[index]);
            ImageView imageView = (ImageView) customView.findViewById(R.id.imageview);
            imageView.setImageResource(mainActivity.tabIcons[index]);
            mainActivity.tintIconAndLabel(imageView, textView, R.drawable.color_black_selector);
            tab.setCustomView(customView);
            String screenName = mainActivity.classTag;
            ChatHistoryFragment chatHistoryFragment = mainActivity.appsFragment;
            // Positions 0 to 2 each clear the fragment's filter, set the selection view, run
            // AdHelper with their own TaskDispatcher and log an event. Higher positions only get
            // the rebuilt view.
            if (selected == 0) {
                if (chatHistoryFragment != null) {
                    ChatHistoryFragment.filterMessages(chatHistoryFragment, "");
                }
                // 0 is View.VISIBLE, so the selection view shows only on the first tab.
                mainActivity.appSelectionView.setVisibility(0);
                AdHelper adHelper = AdHelper.INSTANCE;
                AdHelper.showAndRun(new TaskDispatcher(5), true, "Home screen App Selection pressed");
                Analytics.getInstance().getClass();
                Analytics.logEvent("event_app_home_apps_tab_clicked", screenName, "Home screen tracked apps pressed");
            } else if (selected == 1) {
                if (chatHistoryFragment != null) {
                    ChatHistoryFragment.filterMessages(chatHistoryFragment, "");
                }
                // 8 is View.GONE.
                mainActivity.appSelectionView.setVisibility(8);
                AdHelper adHelper2 = AdHelper.INSTANCE;
                AdHelper.showAndRun(new TaskDispatcher(6), true, "Home screen notification history pressed");
                Analytics.getInstance().getClass();
                Analytics.logEvent("event_app_home_notifications_tab_clicked", screenName, "Home screen notification history pressed");
            } else if (selected == 2) {
                if (chatHistoryFragment != null) {
                    ChatHistoryFragment.filterMessages(chatHistoryFragment, "");
                }
                mainActivity.appSelectionView.setVisibility(8);
                AdHelper adHelper3 = AdHelper.INSTANCE;
                AdHelper.showAndRun(new TaskDispatcher(7), true, "Home screen notification history pressed");
                Analytics.getInstance().getClass();
                Analytics.logEvent("event_app_home_media_tab_clicked", screenName, "Home screen deleted media pressed");
            }
        }
        // Cleared on every call, whether or not the selection was skipped.
        mainActivity.skipTabSelection = false;
    }

    /**
     * Unselect and reselect deliberately do nothing.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
