/*
 * Handles taps on the chat window's action controls, and the integer fixed at construction picks
 * the action. Action 0 toggles the action menu and action 1 closes it and restarts the
 * conversation. Any other value submits the typed text as the answer to the message stored in the
 * send button's tag. Every branch reads and changes the views and the view model of the given
 * ChatWindowFragment, so those views must exist before a tap arrives.
 */
package app.chat.image;

import android.content.Context;
import android.view.View;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.livechat.R;
import com.zoho.desk.asap.livechat.ZDUtil;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;

public final class ChatActionClickListener implements View.OnClickListener {
    /**
     * The fragment whose views and view model every branch reads and changes.
     */
    public final ChatWindowFragment viewHolder;
    /**
     * Selects the branch in onClick: 0, 1, or any other value, which submits.
     */
    public final int actionId;

    @Override
    public final void onClick(View v) {
        ChatWindowFragment holder;
        switch (this.actionId) {
            case 0: {
                int visibility;
                holder = this.viewHolder;
                // The icon is chosen from the state before the toggle below. A shown menu gets the
                // menu icon back, and a hidden one gets the close icon.
                holder.menuButton.setImageResource(holder.chatActionGroup.isShown() ? R.drawable.zd_gc_menu : R.drawable.zd_baseline_close_24);
                holder = this.viewHolder;
                // Values 0 and 8 are View.VISIBLE and View.GONE, so a shown group is hidden and a
                // hidden one is shown.
                if (!holder.chatActionGroup.isShown()) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                holder.chatActionGroup.setVisibility(visibility);
                return;
            }
            case 1: {
                holder = this.viewHolder;
                holder.chatActionGroup.setVisibility(8);
                this.viewHolder.menuButton.setImageResource(R.drawable.zd_gc_menu);
                ChatSessionViewModel wrapper = this.viewHolder.viewModel;
                Context context = this.viewHolder.getContext();
                // A signed-in user logged in after the scope change restarts through a token
                // callback built with the view model. Anyone else restarts at once with empty
                // headers.
                if ((ZohoDeskPortalSDK.getInstance(context).isUserSignedIn()) && (ZohoDeskAPIImpl.getInstance().isLoggedInAfterScopeEnhanced())) {
                    SessionTokenCallback tokenCb = new SessionTokenCallback(wrapper);
                    ZohoDeskAPIImpl.getInstance().getToken(tokenCb);
                } else {
                    wrapper.reinitiateSession(new HashMap());
                }
                // Input type 1 is plain text. The loader is shown over the window while the
                // restart is pending.
                this.viewHolder.chatBox.setInputType(1);
                holder = this.viewHolder;
                holder.loaderFrame.setVisibility(0);
                ZDUtil.closeKeyBoard(v);
                return;
            }
            default: {
                holder = this.viewHolder;
                // Without a message in the send button's tag, the tap does nothing.
                if ((holder.sendButton != null) && (holder.sendButton.getTag() != null)) {
                    holder = this.viewHolder;
                    holder.chatWindow.scrollTo(0);
                    String text = this.viewHolder.chatBox.getText().toString();
                    ZDMessage message = (ZDMessage) this.viewHolder.sendButton.getTag();
                    try {
                        // The stored message is cloned. If cloning fails, the clone is set to null
                        // and the tap ends with no change and no error text.
                        message = message.clone();
                    } catch (CloneNotSupportedException ignored) {
                        message = null;
                    }
                    if ((message != null) && (message.getChat() != null)) {
                        ZDChat chat = message.getChat();
                        boolean isValid = true;
                        // Only an empty string is refused, so text made only of spaces still
                        // counts as an answer.
                        if (text.isEmpty()) {
                            this.viewHolder.errorInfo.setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.VALUE_CANNOT_BE_EMPTY));
                            isValid = false;
                        }
                        if (isValid) {
                            this.viewHolder.errorInfo.setVisibility(View.GONE);
                            // The answer goes right after the question, e.g. a question at index 7
                            // yields an answer at index 8.
                            Long newIndex = chat.getIndex() + 1L;
                            ZDChat modChat = message.getChat();
                            // The cloned question is made unclickable and not submitted or
                            // skipped, so it cannot be answered again.
                            modChat.setClickable(false);
                            modChat.setSubmitted(false);
                            modChat.setSkipped(false);
                            ZDMessage newMessage = new ZDMessage();
                            ZDChat newChat = new ZDChat();
                            newChat.setIndex(newIndex);
                            newChat.setSessionId(viewHolder.viewModel.sessionId);
                            newChat.setAppId(viewHolder.viewModel.appId);
                            // ZDDateUtil derives the answer's time from the question's creation
                            // time.
                            String createdTime = message.getChat().getCreatedTime();
                            createdTime = ZDDateUtil.getCurrentDateForDummyMessage(createdTime);
                            newChat.setCreatedTime(createdTime);
                            newChat.setMessageId("");
                            newChat.setMessage(text);
                            newChat.setLayout("");
                            newChat.setType("TEXT");
                            // The answer is marked in progress, incoming, sent to the bot and
                            // submitted, with the text as both its message and its value.
                            newChat.setStatus("IN_PROGRESS");
                            newChat.setDirection("in");
                            newChat.setZdSentTo("ZIA_BOT");
                            newChat.setValue(text);
                            newChat.setSubmitted(true);
                            newMessage.setChat(newChat);
                            ArrayList<ZDMessage> chatList = new ArrayList<>();
                            chatList.add(message);
                            chatList.add(newMessage);
                            ArrayList entities = new ArrayList();
                            ArrayList<ZDChat> chats = new ArrayList<>();
                            // The question and the new answer are saved in one call, together with
                            // the layouts of both messages.
                            for (ZDMessage itr : chatList) {
                                entities.addAll(itr.getLayouts());
                                chats.add(itr.getChat());
                            }
                            viewHolder.viewModel.saveChatMessages(chats, entities);
                            // After the save is queued, the box is cleared and the send button is
                            // disabled.
                            viewHolder.chatBox.setText("");
                            viewHolder.sendButton.setClickable(false);
                            viewHolder.sendButton.setEnabled(false);
                        } else {
                            this.viewHolder.errorInfo.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                }
            }
        }
    }

    public ChatActionClickListener(ChatWindowFragment viewHolder, int actionId) {
        this.actionId = actionId;
        this.viewHolder = viewHolder;
    }
}
