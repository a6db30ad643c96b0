/*
 * Declares the chat store's reads and writes as abstract methods and builds two composite writes
 * from them. Reads return raw Flowable streams; writes return nothing.
 */
package com.zoho.desk.conversation.database;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

public abstract class ZDChatDao {
    public abstract Flowable getLastChats(String sessionId, String timeZone);

    public abstract Flowable getMessages(String sessionId, String timeZone);

    public abstract Flowable getMessage(String localId);

    public abstract Flowable getTimeZones();

    public abstract Flowable getResources();

    public abstract void updateLayoutOnAttachmentDownloaded(String localId, String parameter, String remoteId);

    public abstract void deleteTypingMessage(long timeInMilliSecond);

    public abstract void insertChats(ArrayList<ZDChat> chats);

    public abstract void updateTimeZones(List<ZDTimeZoneEntity> zdTimeZones);

    public abstract void insertColumn(List<ZDLayoutDetail> layoutDetails);

    public abstract void updateChat(ZDChat chat);

    public abstract void insert(ZDChat chat);

    public abstract void delete(ZDChat chat);

    public abstract void updateResources(List<ZDLabelEntity> zdLabelEntity);

	/**
	 * Inserts the layout rows first, then the chat rows.
	 */
	public void insertMessage(ArrayList<ZDChat> chats, List<ZDLayoutDetail> layoutDetails) {
        insertColumn(layoutDetails);
        insertChats(chats);
    }

    /**
     * Deletes the placeholder's chat first, then re-inserts the given message's chat only when a
     * message is supplied; with a null message this only deletes. missedMessage must be non-null.
     */
    public void deleteFailedMessage(ZDMessage message, ZDMessage missedMessage) {
        delete(missedMessage.getChat());
        if(message != null)
            insert(message.getChat());

    }
}
