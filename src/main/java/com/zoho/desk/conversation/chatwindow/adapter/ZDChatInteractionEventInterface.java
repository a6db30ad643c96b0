package com.zoho.desk.conversation.chatwindow.adapter;

import com.zoho.desk.conversation.pojo.ZDActorInfo;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDMessageType;

import java.util.List;

/** What the chat window asks of the screen that hosts it. */
public interface ZDChatInteractionEventInterface {
    void downloadAttachment(ZDMessage message, String fileName);

    void cancelUpload(String id);

    void notifyAvailableData(List<ZDMessage> messages);

    void uploadAttachment(String mimeType, ZDMessage message);

    boolean isSaleIqEnabled();

    void giveRating(String rating, ZDMessage message);

    void onMessageItemSubmitted(ZDMessage message, ZDMessageType messageType);

    void openKb(String id);

    void openSaleIqChat();

    void submitTicket(ZDMessage message, String departmentId, String departmentName);

    /** Loads the page of messages that ends at index. */
    void goForPage(long index);

    /** Loads the messages before the tapped sync row again. */
    default void resyncMessages(ZDMessage message) {
        goForPage(message.getChat().getIndex());
    }

    /** A host with no page about the agent leaves the tap unanswered. */
    default void openAboutActor(ZDActorInfo actor) {
    }
}
