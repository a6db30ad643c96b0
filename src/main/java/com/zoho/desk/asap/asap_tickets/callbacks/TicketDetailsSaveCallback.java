/*
 * Stores downloaded ticket details and publishes them as a TicketEntity. The Ticket is written to
 * JSON and read back as a TicketEntity with the repository's Gson, so fields carry over by
 * matching JSON names. The entity is inserted through ticketDao and then set on the LiveData
 * directly, with no wrapper. Failures are ignored.
 */
package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

import java.lang.reflect.Type;

public final class TicketDetailsSaveCallback implements ZDPortalCallback.TicketDetailsCallback {

    public final MutableLiveData liveData;
    public final TicketRepository repository;

    public TicketDetailsSaveCallback(TicketRepository repository, MutableLiveData liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public final void onTicketDetailsCallback(Ticket ticket) {

        // The same Gson instance is used both ways, so its naming rules apply to both sides.
        String json = repository.gson.toJson(ticket);
        Type type = (new TypeToken<TicketEntity>() {
        }).getType();
        TicketEntity ticketEntity = (TicketEntity) repository.gson.fromJson(json, type);
        // Inserted before publishing, so observers get an entity already in the database.
        repository.database.ticketDao().insert(ticketEntity);
        liveData.setValue(ticketEntity);
    }

    /**
     * Empty, so a failure leaves both the database and the LiveData unchanged.
     */
    @Override
    public final void onException(ZDPortalException e) {

    }
}
