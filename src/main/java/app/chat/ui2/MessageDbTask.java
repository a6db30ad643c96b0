/*
 * Writes two messages to the data source: task 0 passes both to deleteFailedMessage, and any other
 * code inserts their two chats as one list.
 */
package app.chat.ui2;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;

public final class MessageDbTask implements Runnable {

    public final ChatViewModel viewModel;
    public final ZDMessage otherMessage,message;
    public final int task;
    public MessageDbTask(ChatViewModel viewModel, ZDMessage message, ZDMessage otherMessage, int task){
        this.task = task;
        this.viewModel = viewModel;
        this.message = message;
        this.otherMessage = otherMessage;
    }


    @Override
    public void run() {
        switch (task){
            case 0:
                viewModel.dataSource.deleteFailedMessage(message,otherMessage);
                break;
            default: {
                ArrayList<ZDChat> data = new ArrayList<>();
                // The list holds message's chat first and otherMessage's second, so both go
                // through a single insertChats call.
                data.add(message.getChat()); data.add(otherMessage.getChat());
                viewModel.dataSource.insertChats(data);
            }
        }
    }
}
