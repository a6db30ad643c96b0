/*
 * Handles taps on a chat message's interactive layouts in one of two modes, fixed by the
 * constructor used. In mode 0, REPLY marks only the tapped layout as selected and sets the reply
 * text, while SELECT toggles the tapped layout and rebuilds the value from every selected option.
 * Both mode-0 actions send a cloned chat and the layout list to ChatViewModel.updateChats. Mode 1
 * resets the upload widgets and submits an empty cloned chat through ChatSubmitHelper. The generic
 * obj fields hold different types in each mode, so each branch casts them back.
 */
package app.conversation.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.chat.ui2.ChatViewModel;

import com.google.gson.Gson;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDUtil;

import java.util.ArrayList;
import java.util.Hashtable;

public final class ChatActionClickListener2 implements View.OnClickListener {

    public final ChatViewModel mChatSubmitTask;
    /**
     * Holds the Group in mode 1 and the primary action table in mode 0.
     */
    public final Object obj1;
    public final ZDChat mChat;
    /**
     * The meaning of obj3 to obj7 depends on the constructor used: views in mode 1, and the
     * selected table, title, message, tapped layout and Gson in mode 0. Casting them in the other
     * branch would throw ClassCastException.
     */
    public final Object obj3;
    public final Object obj4;
    public final Object obj5;
    public final Object obj6;
    public final Object obj7;
    // 0: layout action (reply or select), 1: reset the upload views and submit an empty value
    public final int mode;

    /**
     * Upload-reset constructor; it sets mode 1, so onClick takes the default branch.
     */
    public ChatActionClickListener2(Group group, ImageView imageView, TextView textView, Button button, Button secondButton, ProgressBar progressBar, ZDChat mChat, ChatViewModel handler) {
        mode = 1;
        obj1 = group;
        obj3 = imageView;
        obj4 = textView;
        obj5 = button;
        obj6 = secondButton;
        obj7 = progressBar;
        this.mChat = mChat;
        mChatSubmitTask = handler;
    }

    /**
     * Layout-action constructor; selected may be null, and primary must hold an action key. Any
     * action other than REPLY or SELECT makes a tap do nothing.
     */
    public ChatActionClickListener2(Hashtable primary, ZDChat mChat, Hashtable selected, String title, ZDMessage msg, ZDLayoutDetail item, ChatViewModel handler, Gson gson) {
        mode = 0;
        obj1 = primary;
        this.mChat = mChat;
        obj3 = selected;
        obj4 = title;
        obj5 = msg;
        obj6 = item;
        mChatSubmitTask = handler;
        obj7 = gson;
    }


    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:

                final Hashtable<String, Object> primary = (Hashtable<String, Object>) obj1;
                if (primary.get("action").equals("REPLY")) {
                    try {
                        // Working on a clone leaves the bound chat unchanged; if cloning fails,
                        // the tap is silently dropped.
                        ZDChat chat = mChat.clone();
                        Hashtable<String, Object> selected = (Hashtable<String, Object>) obj3;
                        if (selected != null && selected.containsKey("emoji")) {
                            // With emoji E and title Yes, the value becomes "E Yes"; without an
                            // emoji entry, the title is used alone.
                            chat.setValue((String) selected.get("emoji") + " " + ((String) obj4));
                        } else {
                            chat.setValue(((String) obj4));
                        }

                        ArrayList<ZDLayoutDetail> layouts = ZDUtil.cloneList(new ArrayList<>(((ZDMessage) obj5).getLayouts()));

                        for (ZDLayoutDetail layoutDetail : layouts) {
                            // Single choice: only a layout whose id matches the tapped one stays
                            // selected, and every other layout is cleared.
                            layoutDetail.setSelected(layoutDetail.getId().equals(((ZDLayoutDetail) obj6).getId()));
                        }


                        ArrayList<ZDChat> list = new ArrayList<>();
                        list.add(chat);
                        mChatSubmitTask.updateChats(list, layouts);
                    } catch (CloneNotSupportedException ignored) {
                    }
                }

                else if (primary.get("action").equals("SELECT")) {
                    try {
                        ZDChat chat = mChat.clone();
                        StringBuilder value = new StringBuilder();

                        ArrayList<ZDLayoutDetail> layouts = ZDUtil.cloneList(new ArrayList<>(((ZDMessage) obj5).getLayouts()));

                        for (ZDLayoutDetail child : layouts) {

                            if (child.getId().equals(((ZDLayoutDetail) obj6).getId())) {
                                // Toggling lets a second tap on the same option unselect it, while
                                // the other options keep their state, so several can be selected
                                // at once.
                                child.setSelected(!child.isSelected());
                            }

                            if (child.isSelected()) {
                                // Each selected child's JSON content is parsed to get its value,
                                // and its labels are serialized and parsed again to read an emoji
                                // entry.
                                Hashtable<String, Object> content = (Hashtable<String, Object>) ((Gson) obj7).fromJson(child.getContent(), Hashtable.class);
                                String optionValue = (String) content.get("value");
                                String labelset = ((Gson) obj7).toJson(content.get("labels"));
                                Hashtable<String, Object> table = (Hashtable<String, Object>) ((Gson) obj7).fromJson(labelset, Hashtable.class);
                                // A selected option whose labels have no emoji adds nothing to the
                                // value.
                                if (table != null && table.containsKey("emoji")) {
                                    value.append((String) table.get("emoji") + optionValue);
                                    value.append(",");
                                }
                            }

                        }
                        // Removes the trailing comma, so options with emoji A and value x, and
                        // emoji B and value y, give "Ax,By". With nothing selected, the value
                        // stays empty.
                        if (value.length() > 0) {
                            value.deleteCharAt(value.length() - 1);
                        }
                        chat.setValue(value.toString());
                        ArrayList<ZDChat> list = new ArrayList<>();
                        list.add(chat);
                        mChatSubmitTask.updateChats(list, layouts);

                    } catch (CloneNotSupportedException ignored) {
                    }
                }
                break;
            default:
                ((Group) obj1).setVisibility(View.VISIBLE);
                ((ImageView) obj3).setVisibility(View.GONE);
                ((TextView) obj4).setVisibility(View.GONE);
                ((Button) obj5).setVisibility(View.GONE);
                ((Button) obj6).setVisibility(View.GONE);
                ((ProgressBar) obj7).setVisibility(View.GONE);
                try {
                    // The widgets are reset before cloning, so if cloning fails the views are
                    // still reset but nothing is submitted.
                    ZDChat chat = mChat.clone();
                    chat.setValue("");
                    ChatSubmitHelper.submitChat(chat, mChatSubmitTask);
                } catch (CloneNotSupportedException ignored) {
                }

        }

    }

}
