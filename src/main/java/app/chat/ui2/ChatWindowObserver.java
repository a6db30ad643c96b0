/*
 * Applies LiveData changes to a ZDChatWindow in one of two modes set at construction. Mode 0 takes
 * the full message list and flags the list returned by onMessageMissed. It then puts a blank
 * message in front, diffs against the adapter's list and replaces that list. Any other mode takes
 * one submitted message, reports its kind to the interaction listener and resets chatData to null.
 */
package app.chat.ui2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.AdapterListUpdateCallback;

import app.chat.model.ThemeUtils;

import chat.ui.ChatAdapter;
import chat.ui.ChatMessageDiffCallback;

import com.zoho.desk.conversation.chatwindow.ZDChatWindow;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDMessageType;

import java.util.ArrayList;

public final class ChatWindowObserver implements Observer {
    public final ZDChatWindow window;
    public final int type;

    public ChatWindowObserver(ZDChatWindow window, int type){
        this.window = window;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        switch (type){
            case 0:
                ArrayList<ZDMessage> messages = (ArrayList<ZDMessage>) o;
                window.interactionListener.notifyAvailableData(messages);
                ArrayList<ZDMessage> tempList = new ArrayList<>();
                tempList.addAll(window.onMessageMissed(messages));
                boolean showActor;
                for (int i = 0, size = tempList.size(); i < size; i++) {
                    ZDMessage message = tempList.get(i);
                    // Only the second call's value stays: true for any DESK_ZIA_BOT message, true
                    // for a DESK_GC_BOT message past index 0, and false otherwise.
                    message.setCanShowDate(i != 0);
                    message.setCanShowDate(message.getChat().getActorInfo().getService().equals("DESK_ZIA_BOT") || (message.getChat().getActorInfo().getService().equals("DESK_GC_BOT") && i != 0));
                    // Only the first message can stay clickable, and only if it already was.
                    message.getChat().setClickable(i == 0 && message.getChat().isClickable());
                    int previousIndex = i - 1;
                    if (previousIndex >= 0) {
                        ZDMessage previous = tempList.get(previousIndex);
                        // The actor is hidden when a non-skipped message has the same actor id as
                        // the one before it and that one isn't EXTERNAL_INFO. For example, two
                        // messages in a row from one actor show the actor only on the first.
                        if (!message.getChat().isSkipped() && message.getChat().getActorInfo().getId().equals(previous.getChat().getActorInfo().getId()) && !previous.getChat().getType().equals("EXTERNAL_INFO"))
                            showActor = false;
                        else showActor = true;
                    } else showActor = true;
                    message.setCanShowActor(showActor);
                }
                ChatAdapter adapter = window.adapter;
                // A pending update survives only when the new last message's index is at least the
                // previous trailing message's index.
                if (adapter.hasPendingUpdate) {
                    ZDMessage pendingMessage = tempList.get(tempList.size() - 1);
                    adapter.hasPendingUpdate = adapter.trailingMessage != null && pendingMessage.getChat().getIndex() >= adapter.trailingMessage.getChat().getIndex();
                }
                ChatAdapter adapter1 = window.adapter;
                // The blank message is added after the flag loop, so it never counts as index 0
                // there, and the adapter's list always starts with it.
                ZDMessage message = new ZDMessage();
                message.setChat(new ZDChat());
                tempList.add(0, message);
                // The diff runs against the old contents before they are replaced, so the
                // dispatched changes describe old to new.
                ThemeUtils.calculateDiff(new ChatMessageDiffCallback(adapter1.messages, tempList))
                        .dispatchUpdatesTo(new AdapterListUpdateCallback(adapter1));
                adapter1.messages.clear();
                adapter1.messages.addAll(tempList);
                if (!adapter1.messages.isEmpty())
                    adapter1.trailingMessage = (ZDMessage) adapter1.messages.get(adapter1.messages.size() - 1);

                break;
            default:
                ZDMessage message1 = (ZDMessage)o;
                if(message1 != null){
                    ZDChat chat1 = null;
                    try {
                        // On CloneNotSupportedException chat1 stays null and the listener isn't
                        // called, but chatData is still reset below.
                        chat1 = message1.getChat().clone();
                    } catch (CloneNotSupportedException ignored) {
                    }
                    if (chat1 != null) {
                        // Input is re-enabled and focused unless the chat's sent-to value is
                        // ZIA_BOT.
                        if(!chat1.getZdSentTo().equals("ZIA_BOT")) {
                            window.inputField.setEnabled(true);
                            window.inputField.requestFocus();
                        }

                        if (chat1.isSkipped())
                            window.interactionListener.onMessageItemSubmitted(message1, ZDMessageType.SKIP);
                        else if (chat1.getType().equals("ATTACHMENT"))
                            window.interactionListener.onMessageItemSubmitted(message1, ZDMessageType.FILE);
                        else
                            window.interactionListener.onMessageItemSubmitted(message1, ZDMessageType.MESSAGE);
                    }
                    // Resetting to null marks the message as handled, and SendMessageTask checks
                    // this value before posting again.
                    window.viewModel.chatData.setValue(null);
                }
            break;
        }
    }
}
