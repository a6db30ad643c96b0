/*
 * Provides one lazily created repository shared across the process. Callbacks use it to reach the
 * ticket database, the preference utility, a Gson instance and several in-memory maps keyed by
 * ticket. The first call to getInstance decides which context builds the database and preferences;
 * later calls ignore their argument.
 */
package com.zoho.desk.asap.asap_tickets.callbacks;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase;

import java.util.HashMap;

public final class TicketRepository {

    /**
     * Live data owned by the repository itself. Each callback in this package publishes to the
     * live data it was constructed with instead.
     */
    public MutableLiveData liveData=new MutableLiveData();
    public final ZohoDeskPrefUtil prefUtil;
    public final DeskTicketsDatabase database;
    public static TicketRepository instance;
    public final HashMap threadsByTicket=new HashMap<>();
    public final HashMap conversationsByTicket=new HashMap<>();
    public final HashMap commentsByTicket=new HashMap<>();
    public final HashMap attachmentsByTicket=new HashMap<>();
    public final HashMap draftsByTicket =new HashMap<>();
    public final HashMap fieldsByTicket =new HashMap<>();
    public final Gson gson = new Gson();


    public TicketRepository(Context appContext) {
        this.prefUtil=ZohoDeskPrefUtil.getInstance(appContext);
        database=DeskTicketsDatabase.getInstance(appContext);
    }

    public static TicketRepository getInstance(Context appContext){
        // Only the first call constructs the repository. The context it receives is used to obtain
        // the preference utility and database instances.
        if(instance==null)
            instance=new TicketRepository(appContext);
        return instance;
    }
}
