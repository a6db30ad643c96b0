/*
 * Converts one downloaded page of ticket conversation items into typed entities, saves them for
 * the ticket, and publishes the whole stored conversation list through the wrapper. Each raw map
 * is turned back into JSON with Gson and parsed again as either a thread entity or a comment
 * entity, chosen by its type value. After the save, the callback reads back every stored
 * conversation for the ticket, not just this page, and sets a flag saying whether another page may
 * exist. Any failure during conversion or saving is published as a portal exception with code 103.
 */
package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketConversation;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketConversationEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public final class TicketConversationLoadCallback implements ZDPortalCallback.TicketConversationCallback {

    public final MutableLiveData liveData;
    public final TicketRepository repository;
    public final String ticketId;
    /**
     * Page number of this download. It is passed to saveConversations together with the ticket id.
     */
    public final int page;
    public final DeskModelWrapper wrapper;

    public TicketConversationLoadCallback(TicketRepository repository, String ticketId, int page, DeskModelWrapper wrapper,
                                   MutableLiveData liveData){
        this.repository=repository;
        this.ticketId=ticketId;
        this.page=page;
        this.wrapper=wrapper;
        this.liveData=liveData;
    }

    @Override
    public void onConversationDownloaded(TicketConversation conversations) {
        try {
            ArrayList<HashMap> downloadedThreads = conversations.getData();
            ArrayList<TicketConversationEntity> ticketConversations = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < downloadedThreads.size(); i++) {
                HashMap thread=downloadedThreads.get(i);
                TicketConversationEntity entity;
                // Only an item whose type equals the string thread becomes a thread entity. Any
                // other value, including a missing type, is parsed as a comment entity.
                if("thread".equals(thread.get("type"))) {
                    // Serialising the raw map and parsing it again maps its loosely typed keys
                    // onto the entity class's fields.
                    entity = (TicketConversationEntity) gson.fromJson(gson.toJson(thread), TicketThreadEntity.class);
                }
                else{
                    entity= (TicketConversationEntity) gson.fromJson(gson.toJson(thread), TicketCommentEntity.class);
                }
                ticketConversations.add(entity);

            }
            repository.database.saveConversations(page, ticketId, ticketConversations);
            wrapper.setData(repository.database.getConversations(ticketId));
            wrapper.setBgRefreshing(false);
            // A full page is taken to be 20 items. Exactly 20 items sets hasLoadMoreData to true;
            // 19 or fewer marks this as the last page.
            wrapper.hasLoadMoreData(conversations.getData().size() == 20);
            liveData.setValue(wrapper);
        } catch (Exception ex) {
            // Any exception is caught here, including one from a null data list, a Gson parse, or
            // the database. It is published with code 103 and the caught exception's message.
            wrapper.setException(new ZDPortalException(103, ex.getMessage()));
            liveData.setValue(wrapper);
        }
    }

    @Override
    public void onException(ZDPortalException ex) {
        wrapper.setException(ex);
        liveData.postValue(wrapper);
    }
}
