/*
 * As subscribed in ChatResultConsumer, runs on the main thread after the chat's database task
 * completes, posts the message to chatData, then disposes the container that held its
 * subscription.
 */
package app.chat.ui2;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

public final class SendMessageTask implements Action {

    public final ZDChat chat;
    public final ZDMessage message;
    public final ChatResultConsumer consumer;
    public final CompositeDisposable disposable;

    public SendMessageTask(ChatResultConsumer consumer, ZDChat chat, ZDMessage message, CompositeDisposable disposable) {
        this.consumer = consumer;this.chat = chat;
        this.message = message;this.disposable = disposable;

    }

    @Override
    public void run() {
        // Posting is skipped only when chatData already holds a message whose chat has the same
        // index and a status other than ERROR. For example, a held index 5 with ERROR and a chat
        // index of 5 is posted again.
        if((consumer.owner.chatData.getValue() == null ||
                !((ZDMessage) consumer.owner.chatData.getValue()).getChat().getIndex().equals(chat.getIndex()))
                || ((ZDMessage) consumer.owner.chatData.getValue()).getChat().getStatus().equals("ERROR") )
            consumer.owner.chatData.postValue(message);
        if(!disposable.isDisposed())
            disposable.dispose();

    }
}
