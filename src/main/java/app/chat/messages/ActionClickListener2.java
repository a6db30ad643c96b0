/*
 * Handles a click that answers a chat message with a skip. With action 0 it hides the keyboard,
 * clears and stores the session draft, inserts a local "-" message with NOTSENT status, refreshes
 * the chat and starts a ChatWorker carrying a skip response. Any other action hands the same skip
 * payload to ChatFragment.sendMessageWithConsent. Both paths do nothing when the holder has no
 * listener, and both cast that listener to ChatFragment.
 */
package app.chat.messages;

import android.content.ContentResolver;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.auth.ChatWorker;
import app.chat.ui3.ChatFragment;
import app.support.StringExtKt;
import widgets.ChatBinding;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import model.ChatMessage;
import model.ChatSession;
import utils.ChatUtils;
import io.grpc.f_2;
import listeners.InputListener;
import livechat.LiveChatHelper;

import java.util.Hashtable;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 runs the full local path behind the f_2.a0() check, and
     * every other value goes through sendMessageWithConsent.
     */
    public final int action;
    public final MessageViewHolder holder;

    public ActionClickListener2(MessageViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MessageViewHolder holder = this.holder;
                InputListener listener = holder.listener;
                if (listener != null) {
                    // The listener is assumed to be a ChatFragment; any other InputListener
                    // implementation would throw ClassCastException here.
                    ChatFragment chatFragment = (ChatFragment) listener;
                    // When f_2.a0() returns false, nothing is changed and only the
                    // livechat_common_nointernet toast is shown.
                    if (f_2.a0()) {
                        ChatBinding chatFragmentBinding = chatFragment.binding;
                        EditText messageInput;
                        if (!(chatFragmentBinding == null || (messageInput = chatFragmentBinding.messageInput) == null)) {
                            ChatUtils.hideKeyboard(messageInput);
                        }
                        ContentResolver contentResolver = chatFragment.getActivity().getContentResolver();
                        ChatSession chatSession = chatFragment.chat;
                        // The draft is cleared and its time updated on the session before the
                        // session is passed to CursorUtility.INSTANCE.j, so that call receives the
                        // emptied draft; the input box is cleared right after.
                        chatSession.draft = "";
                        chatSession.lastModifiedTime = LiveChatHelper.elapsedSinceStoredTime();
                        CursorUtility.INSTANCE.j(contentResolver, chatFragment.chat, false);
                        chatFragment.binding.messageInput.setText("");
                        // One timestamp feeds the message id and both time fields of the message,
                        // so all three agree; the id is built by StringExtKt.concatLong from an
                        // empty prefix and that value.
                        long currentTimeMillis = LiveChatHelper.elapsedSinceStoredTime();
                        ChatSession currentChat = chatFragment.chat;
                        String chatId = currentChat.chatId;
                        String conversationId = currentChat.convId;
                        String senderName = ChatUtils.getSenderName();
                        int status = ZohoLDContract.MSGSTATUS.NOTSENT.b();
                        String messageId = StringExtKt.concatLong("", currentTimeMillis);
                        String senderId = ChatUtils.getSenderId(true);
                        // The message text "-" matches the "value" sent in the worker's response
                        // below, and the message starts with the NOTSENT status.
                        ChatMessage chatMessage = new ChatMessage(chatId, conversationId, senderName, senderId, messageId, currentTimeMillis, currentTimeMillis, 2, "-", status, false, null, null, null);
                        CursorUtility.e(contentResolver, chatMessage, false);
                        chatFragment.refreshChatUi();
                        // response and payload are assigned before start() so they are in place
                        // when the worker starts.
                        ChatWorker chatWorker = new ChatWorker(chatFragment.chat, ChatUtils.getVisitorId(), "-");
                        Hashtable<String, Object> hashtable = new Hashtable<>();
                        hashtable.put("type", "skip");
                        hashtable.put("value", "-");
                        chatWorker.response = hashtable;
                        chatWorker.payload = chatFragment;
                        chatWorker.start();
                        return;
                    }
                    Toast.makeText(chatFragment.getContext(), R.string.livechat_common_nointernet, 0).show();
                    return;
                }
                return;
            default:
                // Unlike action 0, this path adds no local message, leaves the draft alone and
                // makes no f_2.a0() check of its own.
                MessageViewHolder skipHolder = this.holder;
                if (skipHolder.listener != null) {
                    Hashtable<String, Object> skipPayload = new Hashtable<>();
                    skipPayload.put("type", "skip");
                    skipPayload.put("value", "-");
                    ((ChatFragment) skipHolder.listener).sendMessageWithConsent("-", skipPayload);
                    return;
                }
                return;
        }
    }
}
