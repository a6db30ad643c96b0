/*
 * Turns a tap on one row of the message action sheet into work on the chosen message, taking the
 * chat ids, view binding and context from the fragment. The action is fixed at construction, and
 * onClick only reads the four final fields.
 */
package app.chat.ui3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;

import app.auth.ChatWorker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import model.ChatMessage;
import image.cache.AppContext;
import providers.MessagesProvider;
import livechat.LiveChatHelper;

/**
 * Handles one entry of the message BottomSheetDialog. Action 0 resends the message, 1 copies its text,
 * and any other value passes the message id to CursorUtility.a and broadcasts a refresh of this
 * chat. Every path ends by dismissing the dialog.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final ChatFragment fragment;
    public final ChatMessage message;
    public final BottomSheetDialog dialog;

    public ActionClickListener2(ChatFragment formFragment, ChatMessage chatMessage, BottomSheetDialog actionDialog, int i) {
        this.action = i;
        this.fragment = formFragment;
        this.message = chatMessage;
        this.dialog = actionDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BottomSheetDialog actionDialog = this.dialog;
        ChatFragment formFragment = this.fragment;
        ChatMessage chatMessage = this.message;
        switch (i) {
            case 0:
                // The status and time are set on the object before CursorUtility.k receives it, so
                // whatever it stores already carries the sending state and the new time before the
                // worker starts.
                chatMessage.status = ZohoLDContract.MSGSTATUS.SENDING.b();
                chatMessage.time = LiveChatHelper.elapsedSinceStoredTime();
                CursorUtility.k(view.getContext().getContentResolver(), chatMessage);
                // The worker receives both the local chat id and the remote chat id from the
                // fragment, with null as its third argument.
                new ChatWorker(formFragment.chat.chatId, chatMessage, null, formFragment.chat.remoteChatId).start();
                actionDialog.dismiss();
                // After the dialog closes, the message list is scrolled back to position 0.
                formFragment.binding.messageList.scrollToPosition(0);
                return;
            case 1:
                // Copying needs an attached activity; when getActivity() is null the clipboard
                // step is skipped, yet the toast and dismiss below still run.
                if (formFragment.getActivity() != null) {
                    ClipboardManager clipboardManager = (ClipboardManager) formFragment.getActivity().getSystemService("clipboard");
                    // The message text serves as both the clip label and the clip content.
                    ClipData clipData = ClipData.newPlainText(chatMessage.text, chatMessage.text);
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clipData);
                    }
                }
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(formFragment.getContext(), R.string.livechat_messages_action_copy_success, 0).show();
                actionDialog.dismiss();
                return;
            default:
                // This branch takes its content resolver from the application held by AppContext,
                // not from the clicked view.
                ContentResolver contentResolver = AppContext.chatNotificationChannel.application.getContentResolver();
                Uri uri = MessagesProvider.contentUri;
                // The message id is bound to the single placeholder, so only rows whose MSGID
                // equals it are matched.
                CursorUtility.a(contentResolver, uri, "MSGID =? ", new String[]{chatMessage.messageId});
                // In-process receivers get action receivelivechat with message refreshchat, and
                // the chat id under chid so they can tell which chat it concerns.
                Intent intent = new Intent("receivelivechat");
                intent.putExtra("message", "refreshchat");
                intent.putExtra("chid", formFragment.chat.chatId);
                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                actionDialog.dismiss();
                return;
        }
    }
}
