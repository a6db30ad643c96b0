/*
 * Contract for the local chat store: label and time zone updates, single and batch chat writes, a
 * combined chat-plus-layout insert, attachment layout updates, and Flowable reads by session, by
 * local id, or over the time zone and label data.
 */
package com.zoho.desk.conversation.database;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

public interface ZDChatDaoInterface {
    void updateResource(List<ZDLabelEntity> zdLabelList);

    void updateTimeZone(List<ZDTimeZoneEntity> zdTimeZoneEntityList);

    Flowable getResources();

    Flowable getTimeZones();

    void insert(ZDChat chat);

    void delete(ZDChat chat);

    void insertChats(ArrayList<ZDChat> chats);

    void insertMessage(ArrayList<ZDChat> chats, List<ZDLayoutDetail> layoutDetails);

    void updateChat(ZDChat chat);

    /**
     * message may be null; the chat deleted is missedMessage's, as ZDChatDao implements it.
     */
    void deleteFailedMessage(ZDMessage message,ZDMessage missedMessage);

    void deleteTypingMessage(long timeInMilliSecond);

    Flowable getLastChats(String sessionId,String timeZone);

    Flowable getMessages(String sessionId, String timeZone);

    Flowable getMessage(String localId);

    void updateLayoutOnAttachmentDownloaded(String localId,String parameter, String chatId);
}
