package com.zoho.desk.asap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.asap_community.ZDPortalCommunity;
import com.zoho.desk.asap.asap_community.fragments.DeskCommunityListFragment;
import com.zoho.desk.asap.asap_community.utils.CommunityFragmentContract;
import com.zoho.desk.asap.asap_tickets.activities.TicketDetailsActivity;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.asap_tickets.fragments.TicketListFragment;
import com.zoho.desk.asap.asap_tickets.utils.TicketsFragmentContract;
import com.zoho.desk.asap.kb.activities.KBArticleActivity;
import com.zoho.desk.asap.kb.fragments.DeskKBListFragment;
import com.zoho.desk.asap.kb.utils.KBFragmentContract;

import app.ui2.NavActionRunnable;
import app.ui2.NavSelectRunnable;
import app.ui2.NavigationBaseActivity;

/**
 * The portal's modules behind the navigation drawer: the module chosen there (or from the home)
 * fills the screen.
 */
public class DeskNavigationActivity extends NavigationBaseActivity implements KBFragmentContract.ListFragmentActivityContract,
        TicketsFragmentContract.TicketListFragmentContract, CommunityFragmentContract.TopicListFragmentAdapterContract {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            selectNavigationItem(navigationView.getMenu().getItem(selectedModule));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.desk_menu_navigation, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawers();
        new Handler(Looper.getMainLooper()).post(new NavSelectRunnable(this, item.getItemId(), 0));
        return true;
    }

    @Override
    public void selectNavigationItem(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.desk_nav_add_ticket) {
            new NavActionRunnable(this, 0).run();
            return;
        }
        if (itemId == R.id.desk_nav_live_chat) {
            new NavActionRunnable(this, 1).run();
            return;
        }
        Fragment fragment = null;
        if (itemId == R.id.desk_nav_help_center) {
            fragment = DeskKBListFragment.newInstance(null);
        } else if (itemId == R.id.desk_nav_community) {
            fragment = new DeskCommunityListFragment();
        } else if (itemId == R.id.desk_nav_tickets_history) {
            fragment = new TicketListFragment();
        }
        if (fragment != null) {
            titleView.setText(item.getTitle());
            getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getSupportFragmentManager().beginTransaction().replace(fragmentContainerId, fragment).commit();
        }
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(fragmentContainerId, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onKBCategoryItemClicked(String name, String categoryId, String parentCategoryId, String rootCategoryId, String articlesCount, String sectionsCount) {
        titleView.setText(name);
        showFragment(DeskKBListFragment.newInstance(categoryId));
    }

    @Override
    public void onArticleItemClicked(String title, String articleId) {
        Intent intent = new Intent(this, KBArticleActivity.class);
        intent.putExtra("articleId", articleId);
        startActivity(intent);
    }

    @Override
    public void onTicketListItemClicked(TicketEntity ticket) {
        Intent intent = new Intent(this, TicketDetailsActivity.class);
        intent.putExtra("ticketId", ticket.getId());
        startActivity(intent);
    }

    @Override
    public void onTopicItemClicked(String topicId, String categoryId, boolean isLocked, String topicData) {
        ZDPortalCommunity.startTopicDetailsAfterCheck(this, topicId, false);
    }
}
