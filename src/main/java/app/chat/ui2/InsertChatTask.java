/*
 * Inserts the given message's chat into the view model's data source on whatever thread runs it,
 * and both task codes do the same insert.
 */
package app.chat.ui2;

import com.zoho.desk.conversation.pojo.ZDMessage;

public final class InsertChatTask implements Runnable {

    public final ChatViewModel viewModel;
    public final ZDMessage message;
    public final int task;
    public InsertChatTask(ChatViewModel viewModel, ZDMessage message, int task){
        this.task = task;
        this.viewModel = viewModel;
        this.message = message;
    }


    @Override
    public void run() {
        switch (task){
            case 0:
                viewModel.dataSource.insert(message.getChat());
                break;
            default:
                viewModel.dataSource.insert(message.getChat());
        }
    }
}
