package com.zoho.desk.conversation.database;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;
import java.util.List;

import pk.c_2;

/**
 * Storage operations used by the chat screen. ZDChatLocalDataSource implements each one by
 * delegating to ZDChatDao.
 */
public interface ZDChatDaoInterface {
    void updateResource(List<ZDLabelEntity> zdLabelList);

    void updateTimeZone(List<ZDTimeZoneEntity> zdTimeZoneEntityList);

    c_2 getResources();

    c_2 getTimeZones();

    void insert(ZDChat chat);

    void delete(ZDChat chat);

    void insertChats(ArrayList<ZDChat> chats);

    void insertMessage(ArrayList<ZDChat> chats, List<ZDLayoutDetail> layoutDetails);

    void updateChat(ZDChat chat);

    void deleteFailedMessage(ZDMessage message,ZDMessage missedMessage);

    void deleteTypingMessage(long timeInMilliSecond);

    c_2 getLastChats(String sessionId,String timeZone);

    c_2 getMessages(String sessionId, String timeZone);

    c_2 getMessage(String localId);

    /**
     * chatId is forwarded into the DAO's remoteId parameter.
     */
    void updateLayoutOnAttachmentDownloaded(String localId,String parameter, String chatId);
}
