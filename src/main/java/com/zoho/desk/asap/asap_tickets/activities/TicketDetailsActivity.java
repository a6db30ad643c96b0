package com.zoho.desk.asap.asap_tickets.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.ui.observer.ResultObserver;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketDetailsSaveCallback;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketRepository;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.asap_tickets.fragments.TicketDetailsFragment;

import app.ticket.form.TicketDetailsBaseActivity;

/**
 * One ticket (ticketId): loaded from the server, then shown by TicketDetailsFragment.
 */
public class TicketDetailsActivity extends TicketDetailsBaseActivity {

    public int errorMessage;

    /**
     * The message shown when the ticket cannot be loaded.
     */
    public static void p(TicketDetailsActivity activity, int message) {
        activity.errorMessage = message;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            return;
        }
        MutableLiveData liveData = new MutableLiveData();
        liveData.observe(this, new ResultObserver(this, 6));
        String ticketId = getIntent().getStringExtra("ticketId");
        ZDPortalTicketsAPI.getTicketDetails(new TicketDetailsSaveCallback(TicketRepository.getInstance(getApplicationContext()), liveData), ticketId, null);
    }
}
