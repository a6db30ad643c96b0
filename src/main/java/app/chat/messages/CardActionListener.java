/*
 * One click listener class serves several message rows, and payload picks the action. Payload 0
 * toggles a chip in a selection list and re-renders the chips. Payloads 1 to 3 resend a message.
 * Any other value opens a map view. The four Object fields are untyped slots whose meaning depends
 * on payload, so each case casts them; passing the wrong types for a payload fails with a
 * ClassCastException only when the view is clicked.
 */
package app.chat.messages;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.chat.transfer.ChatState;
import app.util2.StateHolder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import model.ChatMessage;
import model.ChatSession;
import model.MessageMeta;
import image.cache.AppContext;
import utils.ChatUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public final class CardActionListener implements View.OnClickListener {
    public final Object mode;
    public final Object extra;
    public final Object global;
    public final Object value;
    /**
     * Selects the switch case; any value other than 0 to 3 goes to the default map branch.
     */
    public final int payload;

    @Override
    public final void onClick(View view) {
        final int payload = this.payload;
        final Object mode = this.mode;
        final Object extra = this.extra;
        final Object global = this.global;
        final Object value = this.value;
        switch (payload) {
            case 0: {
                // Toggles the selection of the tapped chip and redraws the chips
                ((CardMessageViewHolder) ((ChipRenderer) mode).owner.source).dropdownCallback.notifyDataSetChanged();
                // The contains check keeps each chip text in the list at most once. For example,
                // from ["A"], tapping "A" gives [] and tapping "B" gives ["A", "B"].
                final ArrayList list = (ArrayList)value;
                final TextView textView = (TextView)extra;
                if (!list.contains(ChatUtils.asString(textView.getText()))) {
                    list.add(ChatUtils.asString(textView.getText()));
                }
                else {
                    list.remove(ChatUtils.asString(textView.getText()));
                }
                ((ChipRenderer)global).renderChips(list, (ChipRenderer)global);
                return;
            }
            case 1: {
                // Resends the message unless the chat is in state 4
                final ChatSession chatSession = (ChatSession)value;
                // A null session or a session status of 4 makes the tap do nothing.
                if (chatSession != null && chatSession.status != 4) {
                    final ChatMessage chatMessage = (ChatMessage)extra;
                    // The status is changed on the ChatMessage object the row was bound with, then
                    // passed to CursorUtility.INSTANCE.k with the content resolver, before the
                    // broadcast.
                    chatMessage.status = ZohoLDContract.MSGSTATUS.SENDING.b();
                    CursorUtility.INSTANCE.k(view.getContext().getContentResolver(), chatMessage);
                    // The local broadcast carries "refreshchat" and the chat id so receivers can
                    // tell which chat to refresh.
                    final Intent intent = new Intent("receivelivechat");
                    intent.putExtra("message", "refreshchat");
                    intent.putExtra("chid", chatMessage.chatId);
                    LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                    StateHolder
                        .getInstance()
                        .startIfNew(chatSession, ((MessageMeta) global).url, chatMessage, ((MessageMeta) global).fileName.startsWith("log_"));
                }
                return;
            }
            case 2: {
                // Identical to case 1; AudioViewHolder uses this payload for its resend action.
                final ChatSession chatSession2 = (ChatSession)value;
                if (chatSession2 != null && chatSession2.status != 4) {
                    final ChatMessage chatMessage2 = (ChatMessage)extra;
                    chatMessage2.status = ZohoLDContract.MSGSTATUS.SENDING.b();
                    CursorUtility.INSTANCE.k(view.getContext().getContentResolver(), chatMessage2);
                    final Intent intent2 = new Intent("receivelivechat");
                    intent2.putExtra("message", "refreshchat");
                    intent2.putExtra("chid", chatMessage2.chatId);
                    LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent2);
                    StateHolder
                        .getInstance()
                        .startIfNew(chatSession2, ((MessageMeta) global).url, chatMessage2, ((MessageMeta) global).fileName.startsWith("log_"));
                }
                return;
            }
            case 3: {
                final ChatSession chatSession3 = (ChatSession)value;
                if (chatSession3 != null && chatSession3.status != 4) {
                    final ChatMessage chatMessage3 = (ChatMessage)extra;
                    chatMessage3.status = ZohoLDContract.MSGSTATUS.SENDING.b();
                    CursorUtility.INSTANCE.k(view.getContext().getContentResolver(), chatMessage3);
                    final Intent intent3 = new Intent("receivelivechat");
                    intent3.putExtra("message", "refreshchat");
                    intent3.putExtra("chid", chatMessage3.chatId);
                    LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent3);
                    // Unlike cases 1 and 2, this case always passes false and does not read the
                    // file name.
                    StateHolder.getInstance().startIfNew(chatSession3, ((MessageMeta) global).url, chatMessage3, false);
                }
                return;
            }
            default: {
                // Opens the shared location in a maps app
                final StringBuilder sb = new StringBuilder("https://maps.google.com/maps?q=");
                try {
                    // If encoding throws, the query text is left out and the URL continues
                    // straight with "@".
                    sb.append(URLEncoder.encode(((ChatMessage)value).text, "UTF-8"));
                }
                catch (UnsupportedEncodingException ex) {
                    boolean loggingEnabled = ChatState.debugEnabled;
                }
                // Appends "@", then extra, a comma, then global, all unencoded.
                sb.append("@").append((String)extra).append(",").append((String)global);
                final Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
                // Checking resolveActivity first avoids calling startActivity when no app can
                // handle the intent, which would throw ActivityNotFoundException.
                if (intent4.resolveActivity(((LocationMessageHolder)mode).itemView.getContext().getPackageManager()) != null) {
                    ((LocationMessageHolder)mode).itemView.getContext().startActivity(intent4);
                }
            }
        }
    }

    /**
     * The parameter order differs from the field declaration order. AudioViewHolder passes the
     * holder, session, message and meta, which matches what cases 1 to 3 cast.
     */
    public CardActionListener(Object mode, Object value, Object extra, Object global, int payload) {
        this.payload = payload;
        this.mode = mode;
        this.value = value;
        this.extra = extra;
        this.global = global;
    }
}
