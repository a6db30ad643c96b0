/*
 * Handles a checkbox toggle on one layout option of a chat message. It flips that option's
 * selected flag and rebuilds the chat's value as the comma-joined "text" entries of the selected
 * options. It then passes a cloned chat and a cloned layout list to the view model.
 */
package app.chat.timezone;

import android.widget.CompoundButton;

import app.chat.ui2.ChatViewModel;

import com.google.gson.Gson;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDUtil;

import java.util.ArrayList;
import java.util.Hashtable;

public final class LayoutCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ZDMessage message;
    public final ZDLayoutDetail detail;
    public final ChatViewModel chatUpdater;

    public LayoutCheckListener(ZDMessage zDMessage, ZDLayoutDetail zDLayoutDetail, ChatViewModel chatViewModel) {
        this.message = zDMessage;
        this.detail = zDLayoutDetail;
        this.chatUpdater = chatViewModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ZDMessage zDMessage = this.message;
        ZDLayoutDetail zDLayoutDetail = this.detail;
        ChatViewModel chatViewModel = this.chatUpdater;
        Gson gson = new Gson();
        try {
            // The chat is changed only on its clone. If cloning throws, the catch drops the whole
            // toggle and even the selected flag stays as it was.
            ZDChat chat = zDMessage.getChat().clone();
            ArrayList chats = new ArrayList();
            chats.add(chat);
            // The stored flag is flipped rather than set from the checked state. This happens
            // before the layouts are cloned, so the copies carry the new state when detail is one
            // of them.
            zDLayoutDetail.setSelected(!zDLayoutDetail.isSelected());
            StringBuilder stringBuilder = new StringBuilder();
            ArrayList<ZDLayoutDetail> cloneList = ZDUtil.cloneList(new ArrayList(zDMessage.getLayouts()));
            for (ZDLayoutDetail layout : cloneList) {
                if (layout.isSelected()) {
                    // Each selected layout's content is parsed as a JSON object and its "text"
                    // entry taken, so selected texts A and C give "A,C". While the builder is
                    // still empty no comma is added, so an empty first text adds no separator.
                    String str = (String) ((Hashtable) gson.fromJson(layout.getContent(), Hashtable.class)).get("text");
                    if (!stringBuilder.toString().isEmpty()) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(str);
                }
            }
            chat.setValue(stringBuilder.toString());
            // The updated clone goes to the view model in a one-element list, together with the
            // layout copies.
            chatViewModel.updateChats(chats, cloneList);
        } catch (CloneNotSupportedException ignored) {
            // Nothing is updated when the chat cannot be cloned.
        }
    }
}
