/*
 * Handles the result of a request to delete comments for one ticket. On success it runs the
 * comment store's shared prepared statement inside a database transaction, with the ticket id
 * bound as its only parameter, and then publishes true through the wrapper. On failure it
 * publishes false. The statement is acquired before the transaction begins and released in the
 * finally block after the transaction ends, so every call that acquires it also gives it back.
 */
package com.zoho.desk.asap.asap_tickets.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import dao.AdState;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CommentDeleteHandler implements ZDPortalCallback.CommentDeleteCallback {

    public final MutableLiveData liveData;
    public final TicketRepository repository;
    public final String ticketId;
    public final DeskModelWrapper wrapper;


    public CommentDeleteHandler(MutableLiveData liveData, TicketRepository repository, DeskModelWrapper wrapper, String ticketId){
        this.repository=repository;
        this.ticketId=ticketId;
        this.wrapper=wrapper;
        this.liveData=liveData;
    }

    @Override
    public void onCommentDeleted() {
        AdState commentDao = repository.database.commentDao();
        // The statement is shared and compiled once. It must be handed back through release in the
        // finally block so that later deletions can reuse it.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) commentDao.preparedStatement).acquire();
        ((RoomDatabase) commentDao.database).beginTransaction();
        try {
            // A null ticket id is bound with bindNull instead of being passed to bindString.
            if (ticketId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, ticketId);
            }
            // The delete commits only if setTransactionSuccessful is reached. If execute throws,
            // endTransaction rolls the write back, and the exception propagates before the wrapper
            // or live data is touched.
            statement.execute();
            ((RoomDatabase) commentDao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) commentDao.database).endTransaction();
            ((SharedSQLiteStatement) commentDao.preparedStatement).release(statement);
        }
        wrapper.setData(true);
        liveData.setValue(wrapper);
    }

    @Override
    public void onException(ZDPortalException ex) {
        // Failure is reported as data false, not as an exception object. It uses postValue, which
        // LiveData accepts from any thread.
        wrapper.setData(false);
        liveData.postValue(wrapper);
    }

}
