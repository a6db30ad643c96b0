/*
 * Dialog button handler whose behavior is chosen by kind: 0 applies a time zone picked from
 * TimeZonePickerListener's list, 1 sends a waiting message after GDPR consent, and 2 or higher
 * puts a message's text back into the chat input. The generic listener, source and target fields
 * hold different types for each kind and are cast back in onClick.
 */
package app.conversation.ui;

import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.zoho.desk.conversation.pojo.ZDChat;

import app.chat.timezone.TimeZoneAdapter;
import app.chat.ui3.ChatFragment;

import model.ChatMessage;

import java.util.ArrayList;
import java.util.Hashtable;

public final class DialogOptionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final View.OnClickListener listener;
    public final Object source;
    public final Object target;

    public DialogOptionListener(View.OnClickListener onClickListener, Object source2, Object target2, int kind) {
        this.kind = kind;
        this.listener = onClickListener;
        this.source = source2;
        this.target = target2;
    }

    /**
     * This constructor always sets kind 2, and source holds the message text as it was at
     * construction.
     */
    public DialogOptionListener(ChatFragment chatFragment, ChatMessage chatMessage) {
        this.kind = 2;
        this.listener = chatFragment;
        this.target = chatMessage;
        this.source = chatMessage.text;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                View view = (ListView) this.target;
                TimeZoneAdapter adapter = (TimeZoneAdapter) this.source;
                // i is the tapped row, so it indexes the adapter's current items.
                String str = (String) adapter.items.get(i);
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                TimeZonePickerListener selectionListener = (TimeZonePickerListener) this.listener;
                selectionListener.timeZoneText.setText(str);
                selectionListener.zoneRef.set(str);
                // Both refs must hold non-null strings, and an empty one means that part is not
                // chosen yet. No chat is inserted until date, time and zone are all set, and then
                // they are joined with single spaces.
                if (!((String) selectionListener.timeRef.get()).isEmpty() && !((String) selectionListener.dateRef.get()).isEmpty()) {
                    try {
                        ArrayList arrayList = new ArrayList();
                        ZDChat clone = selectionListener.chat.clone();
                        clone.setValue(selectionListener.dateRef.get() + " " + selectionListener.timeRef.get() + " " + selectionListener.zoneRef.get());
                        arrayList.add(clone);
                        selectionListener.callback.insertChats(arrayList);
                    } catch (CloneNotSupportedException unused) {
                    }
                }
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 1:
                ChatFragment chatFragment = (ChatFragment) this.listener;
                String str2 = (String) this.target;
                Hashtable hashtable = (Hashtable) this.source;
                int i2 = ChatFragment.TYPE_DEFAULT;
                chatFragment.markGdprConsent();
                // A null metadata table selects the plain send.
                if (hashtable != null) {
                    chatFragment.sendWaitingMessageWithMeta(str2, hashtable);
                } else {
                    chatFragment.sendWaitingMessage(str2);
                }
                chatFragment.refreshChatUi();
                return;
            default:
                // Unlike kind 0, this branch needs a non-null dialog.
                dialogInterface.dismiss();
                ChatFragment.setTextWithCursor(((ChatFragment) this.listener).binding.messageInput, (String) this.source);
                return;
        }
    }
}
