package com.zoho.desk.asap.asap_tickets.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketsList;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketRepository;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's tickets, 20 at a time: the kept ones at once, then the server's.
 */
public class TicketListViewModel extends ViewModel {

    public TicketRepository repository;
    public final MutableLiveData liveData = new MutableLiveData();
    public final ArrayList<TicketEntity> tickets = new ArrayList<>();

    /**
     * Loads the page starting at from (1 for the first); refresh shows the kept tickets meanwhile.
     */
    public void d(final int from, boolean refresh) {
        final DeskModelWrapper wrapper = new DeskModelWrapper<>();
        if (refresh && from == 1) {
            ArrayList<TicketEntity> kept = new ArrayList<>(repository.database.ticketDao().getTickets());
            if (!kept.isEmpty()) {
                wrapper.setData(kept);
                wrapper.setBgRefreshing(true);
                liveData.setValue(wrapper);
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("from", String.valueOf(from));
        params.put("limit", "20");
        ZDPortalTicketsAPI.getTicketsList(new ZDPortalCallback.TicketsCallback() {
            @Override
            public void onTicketsListDownloaded(TicketsList list) {
                DeskModelWrapper result = new DeskModelWrapper<>();
                if (from == 1) {
                    tickets.clear();
                    repository.database.ticketDao().deleteAll();
                }
                Gson gson = new Gson();
                for (Ticket ticket : list.getData()) {
                    TicketEntity entity = gson.fromJson(gson.toJson(ticket), TicketEntity.class);
                    repository.database.ticketDao().insert(entity);
                    tickets.add(entity);
                }
                result.setData(new ArrayList<>(tickets));
                result.hasLoadMoreData(list.getData().size() == 20);
                liveData.setValue(result);
            }

            @Override
            public void onException(ZDPortalException exception) {
                DeskModelWrapper result = new DeskModelWrapper<>();
                result.setData(new ArrayList<>(tickets));
                result.setException(exception);
                liveData.setValue(result);
            }
        }, params);
    }
}
