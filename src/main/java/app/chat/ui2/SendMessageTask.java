package app.chat.ui2;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;

public final class SendMessageTask implements tk.a_2 {

    public final ZDChat chat;
    public final ZDMessage message;
    public final ChatResultConsumer consumer;
    public final rk.b_2 disposable;

    public SendMessageTask(ChatResultConsumer consumer, ZDChat chat, ZDMessage message, rk.b_2 disposable) {
        this.consumer = consumer;this.chat = chat;
        this.message = message;this.disposable = disposable;

    }

    @Override
    public void run() {
        // The message is published unless chatData already holds a chat with the same index whose
        // status is not "ERROR". An errored chat can therefore be published again.
        if((consumer.owner.chatData.d() == null ||
                !((ZDMessage) consumer.owner.chatData.d()).getChat().getIndex().equals(chat.getIndex()))
                || ((ZDMessage) consumer.owner.chatData.d()).getChat().getStatus().equals("ERROR") )
            consumer.owner.chatData.i(message);
        // Whether or not anything was published, the per-send disposable gets the same
        // check-then-call.
        if(!disposable.i())
            disposable.d();

    }
}
