package com.zoho.desk.asap.asap_tickets.viewmodels;

import androidx.lifecycle.ViewModel;

import com.zoho.desk.asap.asap_tickets.callbacks.TicketRepository;

/**
 * What the ticket form keeps across its recreation: the tickets repository (e), whose caches hold
 * the departments' products, forms and templates.
 */
public final class AddEditTicketViewModel extends ViewModel {
    public TicketRepository e;
}
