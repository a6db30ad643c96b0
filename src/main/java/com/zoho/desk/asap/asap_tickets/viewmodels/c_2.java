package com.zoho.desk.asap.asap_tickets.viewmodels;

import androidx.lifecycle.ViewModel;

import com.zoho.desk.asap.asap_tickets.callbacks.TicketRepository;

/**
 * What a ticket screen keeps across its recreation: the tickets repository (d).
 */
public final class c_2 extends ViewModel {
    public TicketRepository d;
}
