/*
 * A single click listener whose behaviour depends on mode; the context and payload fields hold
 * different types in each mode. Mode 0 opens AttachmentsViewerActivity for a tapped attachment. It
 * reads the ids, list and position from the view's tags and serialises the list with Gson. Mode 1
 * shows a bottom sheet offering resend, copy and delete actions for a chat message. Any other mode
 * sends a tapped suggestion as a chat message: it stores the message locally, refreshes the chat,
 * picks a chat session and starts a ChatWorker.
 */
package com.zoho.desk.asap.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.ChatWorker;
import widgets.ChatBinding;
import app.chat.ui3.ActionClickListener2;
import app.chat.ui3.ChatFragment;
import com.google.gson.Gson;
import com.zoho.desk.asap.common.activities.AttachmentsViewerActivity;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import model.ChatMessage;
import model.ChatSession;
import dialogs.ActionDialog;
import app.ui5.ClickHandler;
import utils.ChatUtils;
import listeners.CardActionListener;
import listeners.InputListener;
import livechat.LiveChatHelper;
import app.chat.messages.SuggestionAdapter;
import app.support.StringExtKt;
import app.chat.model.ThemeUtils;
import app.chat.ui.MessageListAdapter;

import java.util.ArrayList;

public final class MessageActionClickListener
    implements View.OnClickListener {

    /**
     * This holds a Context in mode 0, a ChatMessage in mode 1 and the suggestion String in any
     * other mode. Each branch casts it to the type it expects.
     */
    public final Object context;
    /**
     * This is a Gson instance in mode 0, set by the first constructor. In other modes it is the
     * adapter passed to the second constructor.
     */
    public final Object payload;
    /**
     * In mode 0 this is sent as attachType. In the suggestion branch, a value of 0 becomes the
     * string "true" handed to ChatWorker.
     */
    public final int type;
    public final int mode;

    /**
     * Creates a mode 0 listener, which opens the attachment viewer.
     */
    public MessageActionClickListener(Context context, int type) {
        mode = 0;
        payload = new Gson();
        this.context = context;
        this.type = type;
    }

    public MessageActionClickListener(RecyclerView.Adapter adapter, Object context, int type, int mode) {
        this.mode = mode;
        this.payload = adapter;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0:
                String attachId = null;
                String attachId2 = null;

                // The view's default tag must hold the attachment list. If that tag is missing,
                // the list is null and Gson serialises it as the JSON text null.
                ArrayList fileDetailsList = (ArrayList) v.getTag();

                if (v.getTag(R.id.attach_id) != null) {
                    attachId = (String) v.getTag(R.id.attach_id);
                }

                if (v.getTag(R.id.attach_id_2) != null) {
                    attachId2 = (String) v.getTag(R.id.attach_id_2);
                }

                Intent i = new Intent((Context) context, AttachmentsViewerActivity.class);
                i.putExtra("attachId", attachId);
                i.putExtra("attachId2", attachId2);
                i.putExtra("attachType", type);
                i.putExtra("attachmentsList",
                    ((Gson) payload).toJson(fileDetailsList));
                // The position tag is unboxed to an int, so every attachment view must carry it or
                // this line throws.
                int attachmentpostion = (int) v.getTag(R.id.attach_pos);
                i.putExtra("attachmentPos", attachmentpostion);
                ((Context) context).startActivity(i);
                break;

            case 1:
                // The adapter's action listener is cast to ChatFragment, so this mode works only
                // when that fragment is the listener.
                CardActionListener cardlistener = ((MessageListAdapter) payload).actionListener;
                ChatMessage message = (ChatMessage) context;
                ChatFragment chatFragment = (ChatFragment) cardlistener;

                ActionDialog dialog = new ActionDialog(chatFragment.getActivity());
                View bottomsheet = chatFragment.getActivity().getLayoutInflater().inflate(R.layout.siq_bottomsheet_message_faillure, null);
                LinearLayout resendLayout = (LinearLayout) bottomsheet.findViewById(com.zoho.livechat.android.R.id.siq_resend_layout);
                LinearLayout copyLayout = (LinearLayout) bottomsheet.findViewById(com.zoho.livechat.android.R.id.siq_copy_layout);
                LinearLayout deleteLayout = (LinearLayout) bottomsheet.findViewById(com.zoho.livechat.android.R.id.siq_delete_layout);
                ImageView resendBottomsheetIcon = (ImageView) bottomsheet.findViewById(com.zoho.livechat.android.R.id.siq_resend_imageview);
                ImageView copyBottomsheetIcon = (ImageView) bottomsheet.findViewById(com.zoho.livechat.android.R.id.siq_copy_imageview);
                ImageView deleteBottomsheetIcon = (ImageView) bottomsheet.findViewById(com.zoho.livechat.android.R.id.siq_delete_imageview);
                // In the dark theme, the resend and copy icons take the colour from the theme
                // attribute. The delete icon is red in every theme.
                if (ThemeUtils.getThemeName(resendBottomsheetIcon.getContext()).equalsIgnoreCase("DARK")) {
                    resendBottomsheetIcon.setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_dropdown_downarrow_iconcolor, resendBottomsheetIcon.getContext()));
                    copyBottomsheetIcon.setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_dropdown_downarrow_iconcolor, copyBottomsheetIcon.getContext()));
                }
                deleteBottomsheetIcon.setColorFilter(Color.RED);
                ((TextView) bottomsheet.findViewById(com.zoho.livechat.android.R.id.siq_resend_textview)).setTypeface(io.grpc.f_2.o);
                ((TextView) bottomsheet.findViewById(com.zoho.livechat.android.R.id.siq_copy_textview)).setTypeface(io.grpc.f_2.o);
                ((TextView) bottomsheet.findViewById(com.zoho.livechat.android.R.id.siq_delete_textview)).setTypeface(io.grpc.f_2.o);
                // Resend is hidden for chats whose status is 3 or 4. A null chat leaves it
                // visible.
                if (chatFragment.chat != null && (chatFragment.chat.status == 4 || chatFragment.chat.status == 3)) {
                    resendLayout.setVisibility(View.GONE);
                }
                // Message types 1 and 2 show copy, and their copy and resend actions go through
                // ActionClickListener2 modes 1 and 0. Other types hide copy and send resend
                // through ClickHandler mode 6. Delete always uses ActionClickListener2 mode 2.
                if (message.messageType == 1 || message.messageType == 2) {
                    copyLayout.setVisibility(View.VISIBLE);

                    resendLayout.setOnClickListener(new ActionClickListener2(chatFragment, message, dialog, 0));
                    copyLayout.setOnClickListener(new ActionClickListener2(chatFragment, message, dialog, 1));
                } else {
                    copyLayout.setVisibility(View.GONE);
                    resendLayout.setOnClickListener(new ClickHandler(chatFragment, message, resendLayout, dialog, 6));
                }
                deleteLayout.setOnClickListener(new ActionClickListener2(chatFragment, message, dialog, 2));
                // The sheet becomes the dialog's content only after all its listeners and
                // visibility settings are in place.
                dialog.setContentView(bottomsheet);
                dialog.show();
                break;

            default:
                SuggestionAdapter suggestionAdapter = (SuggestionAdapter) payload;
                InputListener listener = suggestionAdapter.host.listener;

                // If the adapter's host has no input listener, the tap is ignored.
                if (listener != null) {
                    String input = (String) context;
                    boolean isTypingNotification = type == 0;
                    ChatFragment fragment = (ChatFragment) listener;

                    // If this check fails, nothing is stored and only a no-internet toast is
                    // shown.
                    if (io.grpc.f_2.a0()) {
                        if (fragment.binding != null
                            && fragment.binding.messageInput != null) {

                            // The input is reset only when the binding and its message input both
                            // exist.
                            ChatUtils.resetInput(fragment.binding.messageInput);
                        }

                        ContentResolver resolver = fragment.getActivity().getContentResolver();
                        // The same time value is passed once converted to a string and twice as a
                        // long, so those three message fields agree.
                        long uniqueTime = LiveChatHelper.elapsedSinceStoredTime();
                        ChatMessage chatMessage = new ChatMessage(
                            fragment.chat.convId,
                                fragment.chat.chatId,
                            ChatUtils.getSenderId(),
                                ChatUtils.getVisitorName(true),
                            StringExtKt.concat("", uniqueTime),
                                uniqueTime,
                                uniqueTime,
                            2,
                                input,
                                ZohoLDContract.MSGSTATUS.NOTSENT.getValue(),
                                false,
                                null,
                                null,
                                null);

                        // The message is stored with status NOTSENT before the worker starts. The
                        // chat UI is then refreshed so the message appears right away.
                        CursorUtility.insertMessage(resolver, chatMessage, false);
                        fragment.refreshChatUi();

                        ChatSession session = null;
                        // The session lookup falls back in order. It tries the stored proactive
                        // chat id if a proactive chat exists, then "temp_chid", then
                        // "trigger_temp_chid". The worker can still receive null if none of them
                        // match.
                        String proactiveChid = io.grpc.f_2.I().getString("proactive_chid", null);

                        if (proactiveChid != null && ChatUtils.hasProactiveChat()) {
                            session = ChatUtils.getChatSession(proactiveChid);
                        }

                        if (session == null) {
                            session = ChatUtils.getChatSession("temp_chid");
                        }

                        if (session == null) {
                            session = ChatUtils.getChatSession("trigger_temp_chid");
                        }

                        ChatWorker worker = new ChatWorker(session,
                            ChatUtils.getVisitorId(), String.valueOf(isTypingNotification));

                        // The fragment is handed to the worker through its payload field before
                        // start is called.
                        worker.payload = fragment;
                        worker.start();

                    } else {
                        // The duration argument 0 is the value of Toast.LENGTH_SHORT.
                        Toast.makeText(fragment.getContext(), R.string.livechat_common_nointernet, 0).show();
                    }
                }

                break;
        }
    }
}
