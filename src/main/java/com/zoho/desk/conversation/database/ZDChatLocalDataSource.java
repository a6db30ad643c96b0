/*
 * Implements the data-source contract by forwarding every call unchanged to the ZDChatDao it was
 * given, with no threading, caching or error handling of its own. The chat window builds one from
 * the singleton database and hands it to its view model factory. Two methods map to differently
 * named DAO methods: updateResource to updateResources, and updateTimeZone to updateTimeZones.
 */
package com.zoho.desk.conversation.database;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

public class ZDChatLocalDataSource implements ZDChatDaoInterface {

    public final ZDChatDao chatDao;

    /**
     * The caller supplies the DAO; ZDChatWindow passes the database singleton's DAO.
     */
    public ZDChatLocalDataSource( ZDChatDao chatDao) {
        this.chatDao = chatDao;
    }

    @Override
    public void updateResource(List<ZDLabelEntity> zdLabelList) {
        chatDao.updateResources(zdLabelList);
    }

    @Override
    public void updateTimeZone(List<ZDTimeZoneEntity> zdTimeZoneEntityList) {
        chatDao.updateTimeZones(zdTimeZoneEntityList);
    }

    @Override
    public Flowable getResources() {
        return chatDao.getResources();
    }

    @Override
    public Flowable getTimeZones() {
        return chatDao.getTimeZones();
    }

    @Override
    public void insert(ZDChat chat) {
        chatDao.insert(chat);
    }

    @Override
    public void delete(ZDChat chat) {
        chatDao.delete(chat);
    }

    @Override
    public void insertChats(ArrayList<ZDChat> chats) {
        chatDao.insertChats(chats);
    }

    @Override
    public void insertMessage(ArrayList<ZDChat> chats, List<ZDLayoutDetail> layoutDetails) {
        // Goes through ZDChatDao's concrete insertMessage, so layouts are written before chats.
        chatDao.insertMessage(chats,  layoutDetails);
    }

    @Override
    public void updateChat(ZDChat chat) {
        chatDao.updateChat(chat);
    }

    @Override
    public void deleteFailedMessage(ZDMessage message, ZDMessage missedMessage) {
        // Deletes missedMessage's chat, then re-inserts message's chat only if message is
        // non-null.
        chatDao.deleteFailedMessage(message, missedMessage );
    }


    @Override
    public void deleteTypingMessage(long timeInMilliSecond) {
        chatDao.deleteTypingMessage(timeInMilliSecond);
    }

    @Override
    public Flowable getLastChats(String sessionId,String timeZone) {
        return chatDao.getLastChats(sessionId, timeZone);
    }

    @Override
    public Flowable getMessages(String sessionId, String timeZone) {
        return chatDao.getMessages(sessionId,timeZone);
    }

    @Override
    public Flowable getMessage(String localId) {
        return chatDao.getMessage(localId);
    }

    @Override
    public void updateLayoutOnAttachmentDownloaded(String localId, String parameter, String chatId){
        // chatId is passed as the DAO's third argument, which the DAO names remoteId.
        chatDao.updateLayoutOnAttachmentDownloaded(localId, parameter, chatId);
    }
}
