/*
 * Handles a tap on one layout option of a chat message. REPLY makes that option the only
 * selection; SELECT toggles it and rebuilds a comma-joined value from all selected options. Both
 * paths work on clones of the chat and the layouts and hand them to ChatViewModel.updateChats, so
 * the originals stay untouched.
 */
package app.conversation.ui;

import android.view.View;

import com.google.gson.Gson;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDUtil;

import app.chat.ui2.ChatViewModel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public final class ReplyOrSelectClickListener implements View.OnClickListener {
    public final Hashtable actionParams;
    public final ZDChat chat;
    public final ChatViewModel callback;
    public final ZDMessage message;
    public final ZDLayoutDetail layoutDetail;
    public final String value;
    public final Gson gson;

    public ReplyOrSelectClickListener(Hashtable hashtable, ZDChat zDChat, String str, ZDMessage zDMessage, ZDLayoutDetail zDLayoutDetail, ChatViewModel sender2, Gson gson2) {
        this.actionParams = hashtable;
        this.chat = zDChat;
        this.value = str;
        this.message = zDMessage;
        this.layoutDetail = zDLayoutDetail;
        this.callback = sender2;
        this.gson = gson2;
    }

    @Override
    public final void onClick(View view) {
        // actionParams must contain an action entry, because equals is called on it; a value other
        // than REPLY or SELECT does nothing.
        if (this.actionParams.get("action").equals("REPLY")) {
            try {
                ZDChat clone = this.chat.clone();
                clone.setValue(this.value);
                ArrayList cloneList = ZDUtil.cloneList(new ArrayList(this.message.getLayouts()));
                Iterator it = cloneList.iterator();
                // Layouts are matched by id, so exactly the tapped option ends up selected and all
                // others are cleared.
                while (it.hasNext()) {
                    ZDLayoutDetail zDLayoutDetail = (ZDLayoutDetail) it.next();
                    if (zDLayoutDetail.getId().equals(this.layoutDetail.getId())) {
                        zDLayoutDetail.setSelected(true);
                    } else {
                        zDLayoutDetail.setSelected(false);
                    }
                }
                ArrayList arrayList = new ArrayList();
                arrayList.add(clone);
                this.callback.updateChats(arrayList, cloneList);
            } catch (CloneNotSupportedException unused) {
            }
        } else if (this.actionParams.get("action").equals("SELECT")) {
            try {
                ZDChat clone2 = this.chat.clone();
                StringBuilder sb = new StringBuilder();
                ArrayList cloneList2 = ZDUtil.cloneList(new ArrayList(this.message.getLayouts()));
                Iterator it2 = cloneList2.iterator();
                while (true) {
                    boolean z = false;
                    if (!it2.hasNext()) {
                        break;
                    }
                    ZDLayoutDetail zDLayoutDetail2 = (ZDLayoutDetail) it2.next();
                    // z records the old state so that the tapped option is flipped; other options
                    // keep their state.
                    if (zDLayoutDetail2.getId().equals(this.layoutDetail.getId())) {
                        if (zDLayoutDetail2.isSelected()) {
                            z = true;
                        }
                        zDLayoutDetail2.setSelected(!z);
                    }
                    // Each selected option's content is parsed as JSON and its value field is
                    // appended in layout order. With A already selected and C tapped, the result
                    // is A's value and C's value joined by a comma.
                    if (zDLayoutDetail2.isSelected()) {
                        sb.append((String) ((Hashtable) this.gson.fromJson(zDLayoutDetail2.getContent(), Hashtable.class)).get("value"));
                        sb.append(",");
                    }
                }
                ChatViewModel chatViewModel = this.callback;
                // This drops the trailing comma. With nothing selected the builder is empty, and
                // the chat value becomes an empty string.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                clone2.setValue(sb.toString());
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(clone2);
                chatViewModel.updateChats(arrayList2, cloneList2);
            } catch (CloneNotSupportedException unused2) {
            }
        }
    }
}
