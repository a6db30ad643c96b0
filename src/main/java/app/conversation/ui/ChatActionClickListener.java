/*
 * One click listener class with two roles, chosen by which constructor ran: kind 0 handles reply
 * or select taps on a chat layout, and kind 1 is built with an ActionsAdapter for a chat message's
 * action. Constructor arguments go into the generic payload, first, second, third and target
 * fields, so onClick casts them back according to kind.
 */
package app.conversation.ui;

import android.view.View;
import android.widget.CheckBox;

import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import app.chat.messages.ActionsAdapter;
import app.chat.ui2.ChatViewModel;

import model.ChatMessage;

import image.cache.CachedImageEntry;
import image.cache.ClientActionRegistry;

import ja.AppUtils;

import ui.pager.PagerRegistry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

public final class ChatActionClickListener implements View.OnClickListener {
    public final String action;
    public final Serializable first;
    public final Object payload;
    public final Object second;
    public final Object target;
    public final Object third;
    public final int kind;

    /**
     * Sets kind 0: payload holds the message, first the action params, second the layout, third
     * the view model and target the checkbox.
     */
    public ChatActionClickListener(String str, ZDMessage zDMessage, Hashtable hashtable, ZDLayoutDetail zDLayoutDetail, ChatViewModel sender2, CheckBox checkBox) {
        this.kind = 0;
        this.action = str;
        this.payload = zDMessage;
        this.first = hashtable;
        this.second = zDLayoutDetail;
        this.third = sender2;
        this.target = checkBox;
    }

    /**
     * Sets kind 1: action and the three strings are later compared with a cached entry's title,
     * type, url and path.
     */
    public ChatActionClickListener(ActionsAdapter actionsAdapter, ChatMessage chatMessage, String str, String str2, String str3, String str4) {
        this.kind = 1;
        this.target = actionsAdapter;
        this.payload = chatMessage;
        this.action = str;
        this.first = str2;
        this.second = str3;
        this.third = str4;
    }

    @Override
    public final void onClick(View view) {
        // This flag stays 1 unless the scan below finds a matching cached entry.
        int i = 1;
        switch (this.kind) {
            case 0:
                String str = this.action;
                // A null or unknown action does nothing, and SELECT only flips the checkbox
                // without telling the view model.
                if (str != null && str.equals("REPLY")) {
                    AppUtils.handleReplySelection((ZDMessage) this.payload, (Hashtable) this.first, (ZDLayoutDetail) this.second, (ChatViewModel) this.third);
                    return;
                } else {
                    String str2 = this.action;
                    if (str2 != null && str2.equals("SELECT")) {
                        CheckBox checkBox = (CheckBox) this.target;
                        checkBox.setChecked(!checkBox.isChecked());
                        return;
                    }
                    return;
                }
            default:
                ArrayList arrayList = PagerRegistry.pagers;
                if (arrayList != null && arrayList.size() > 0) {
                    // Each registered table is looked up by the message id. Null tables are
                    // skipped, and the scan stops at the first entry whose four fields all match.
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        Hashtable hashtable = (Hashtable) arrayList.get(i2);
                        if (hashtable != null) {
                            CachedImageEntry cachedImageEntry = (CachedImageEntry) hashtable.get(((ChatMessage) this.payload).messageId);
                            if (cachedImageEntry != null && cachedImageEntry.title.equals(this.action) && cachedImageEntry.type.equals((String) this.first) && cachedImageEntry.url.equals((String) this.second) && cachedImageEntry.path.equals((String) this.third)) {
                                i = 0;
                                break;
                            }
                        }
                    }
                }
                if (i != 0) {
                    ArrayList arrayList2 = ClientActionRegistry.actions;
                }
                return;
        }
    }
}
