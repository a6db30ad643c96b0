package com.zoho.desk.asap.asap_tickets.activities;

import android.content.Intent;
import android.os.Bundle;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.asap_tickets.fragments.TicketListFragment;
import com.zoho.desk.asap.asap_tickets.utils.TicketsFragmentContract;
import com.zoho.desk.asap.common.activities.DeskModuleBaseActivity;

/**
 * The signed-in user's tickets on their own; a ticket opens in TicketDetailsActivity.
 */
public class TicketsActivity extends DeskModuleBaseActivity implements TicketsFragmentContract.TicketListFragmentContract, TicketsFragmentContract.BGRefreshContract {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            setTitleToToolbar(getString(R.string.DeskPortal_Dashboard_myticket_title));
            showFragment(new TicketListFragment(), false);
        }
    }

    @Override
    public void onTicketListItemClicked(TicketEntity ticket) {
        Intent intent = new Intent(this, TicketDetailsActivity.class);
        intent.putExtra("ticketId", ticket.getId());
        startActivity(intent);
    }

    @Override
    public void onBGRefresh(boolean refreshing) {
        showToolbarProgress(refreshing);
    }
}
