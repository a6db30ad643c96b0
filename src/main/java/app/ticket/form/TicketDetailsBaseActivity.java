/*
 * Base for ticket details screens that records whether any ticket, thread or comment change
 * happened, and keeps that flag across recreation through the saved state.
 */
package app.ticket.form;

import android.os.Bundle;

import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.utils.TicketsFragmentContract;
import com.zoho.desk.asap.common.activities.DeskModuleBaseActivity;

public abstract class TicketDetailsBaseActivity extends DeskModuleBaseActivity implements TicketsFragmentContract.DetailsActivityContract {

    public boolean shouldNotifyTicketsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start sets the toolbar title; after recreation the flag is read back
        // instead.
        if (savedInstanceState == null) {
            setTitleToToolbar(getString(R.string.DeskPortal_Dashboard_myticket_title));
        } else {
            shouldNotifyTicketsList = savedInstanceState.getBoolean("shouldNotifyTicketsList");
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads, so a change made before recreation is not
        // lost.
        outState.putBoolean("shouldNotifyTicketsList", shouldNotifyTicketsList);
    }

    @Override
    public final void onTicketUpdated() {
        // Each change callback only raises the flag; nothing here resets it to false.
        this.shouldNotifyTicketsList = true;
    }

    @Override
    public final void onThreadAdded() {
        this.shouldNotifyTicketsList = true;
    }

    @Override
    public final void onTicketCommentEdited() {
        this.shouldNotifyTicketsList = true;
    }

    @Override
    public final void onTicketCommentAdded() {
        this.shouldNotifyTicketsList = true;
    }

    @Override
    public final void onTicketCommentDeleted() {
        this.shouldNotifyTicketsList = true;
    }
}
