/*
 * Saves a downloaded ticket thread to the repository's database, then publishes the entity stored
 * for threadId inside the shared wrapper. Observers see the stored TicketThreadEntity rather than
 * the network object. Failures set the exception on the wrapper and post it.
 */
package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.MutableLiveData;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

public final class ThreadDetailsStoreCallback implements ZDPortalCallback.ThreadDetailsCallback {

    public final MutableLiveData liveData;
    public final TicketRepository repository;
    public final String threadId;
    public final DeskModelWrapper wrapper;

    public ThreadDetailsStoreCallback(MutableLiveData liveData, TicketRepository repository, DeskModelWrapper wrapper, String threadId) {
        this.repository = repository;
        this.wrapper = wrapper;
        this.threadId = threadId;
        this.liveData = liveData;
    }

    @Override
    public final void onThreadDetailsCallback(TicketThread ticketThread) {

        // Must run before the read so the lookup returns the freshly saved thread.
        repository.database.saveThread(ticketThread);
        // Uses the constructor's threadId; the result of getThread is passed on unchanged, even if
        // null.
        TicketThreadEntity threadEntity = repository.database.threadDao().getThread(threadId);
        wrapper.setData(threadEntity);
        liveData.setValue(wrapper);
    }

    @Override
    public final void onException(ZDPortalException e) {
        // The database is left untouched when the download fails.
        wrapper.setException(e);
        liveData.postValue(wrapper);
    }
}
