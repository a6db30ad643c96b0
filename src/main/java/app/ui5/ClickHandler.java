/*
 * Sends a view click to one of several chat UI actions, picked by an integer kind. It reads its
 * inputs from four loosely typed slots whose meaning differs per kind. Kind 0 looks up an
 * android:onClick method by name along the view's context chain and caches it in the third and
 * fourth slots. Kinds 1 to 5 handle ticket submission, attachment download or playback, message
 * submission and layout clicks. Any other kind retries a failed file upload and dismisses its
 * dialog. Callers must put objects of the types each kind casts to into the matching slots, or the
 * click throws ClassCastException.
 */
package app.ui5;

import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDAttachment;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDUtil;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.utils.ImageUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import chatui.ChatActionHandler;
import chat.ui.AudioProgressTickListener;
import chat.ui.OutgoingAttachmentViewHolder;
import chat.ui.OutgoingAttachmentViewHolder2;
import chat.ui.RightMessageViewHolder;
import app.chat.ui3.ChatFragment;
import dialogs.ActionDialog;
import livechat.LiveChatHelper;
import model.ChatMessage;
import model.ChatSession;
import model.MessageMeta;
import logging.DebugFlags;
import image.cache.AppContext;
import app.util2.StateHolder;
import ja.AppUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;

public final class ClickHandler
implements View.OnClickListener {
    /**
     * In kind 0, primary is the source view and secondary is the name of the handler method.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Not final because kind 0 fills tertiary with the resolved Method and quaternary with its
     * target Context on the first click, so later clicks skip the lookup.
     */
    public Object tertiary;
    public Object quaternary;
    /**
     * Chooses the branch in onClick; any value outside 0 to 5 takes the upload-retry branch.
     */
    public final int kind;

    /**
     * The arguments map in order to primary through quaternary; the second one must be Cloneable.
     */
    public ClickHandler(Object primary, Cloneable secondary, Object tertiary, Object quaternary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Takes the quaternary slot first, then primary, secondary and tertiary.
     */
    public ClickHandler(Object quaternary, Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.quaternary = quaternary;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Builds the android:onClick form; tertiary and quaternary stay null until the first click
     * resolves them.
     */
    public ClickHandler(View view, String methodName) {
        this.kind = 0;
        this.primary = view;
        this.secondary = methodName;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Used as the message suffix when the view has no id.
        String idSuffix = "";
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0: {
                // The lookup runs only while nothing is cached; after a success, the stored Method
                // and Context are reused.
                if (this.tertiary == null) {
                    View sourceView = (View) primary;
                    // resolve the android:onClick handler on the first context in the chain that declares it
                    Context context = sourceView.getContext();
                    while (context != null) {
                        try {
                            // Restricted contexts are skipped. getMethod finds only public
                            // methods, inherited ones included, that take a single View parameter.
                            if (!context.isRestricted()) {
                                Method method = context.getClass().getMethod((String) secondary, View.class);
                                if (method != null) {
                                    this.tertiary = method;
                                    this.quaternary = context;
                                    break;
                                }
                            }
                        }
                        catch (NoSuchMethodException noSuchMethodException) {
                        }
                        // The search unwraps ContextWrapper base contexts; a context that is not a
                        // wrapper ends it.
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                            continue;
                        }
                        context = null;
                    }
                    // No match in the whole chain: the error names the view class and, when the id
                    // is not -1, its resource entry name.
                    if (this.tertiary == null) {
                        int id = sourceView.getId();
                        String suffix = id != -1
                                ? " with id '" + sourceView.getContext().getResources().getResourceEntryName(id) + "'" : idSuffix;
                        throw new IllegalStateException("Could not find method " + (String) secondary
                                + "(View) in a parent or ancestor Context for android:onClick attribute defined on view "
                                + String.valueOf(sourceView.getClass()) + suffix);
                    }
                }
                // The clicked view, not the stored source view, is passed to the handler. Access
                // failures and exceptions thrown by the handler both come out as
                // IllegalStateException.
                try {
                    ((Method) this.tertiary).invoke((Context) this.quaternary, view);
                    return;
                }
                catch (IllegalAccessException illegalAccessException) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", illegalAccessException);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw new IllegalStateException("Could not execute method for android:onClick", invocationTargetException);
                }
            }
            // Slots: primary is the event interface, secondary the message to submit, tertiary a
            // Gson instance, and quaternary the message whose chat text holds JSON.
            case 1: {
                ZDChatInteractionEventInterface eventInterface = (ZDChatInteractionEventInterface) primary;
                if (eventInterface.isSaleIqEnabled()) {
                    eventInterface.openSaleIqChat();
                } else {
                    try {
                        // The ticket gets a clone of the message; if cloning throws, the click
                        // does nothing.
                        ZDMessage message = ((ZDMessage) secondary).clone();
                        Hashtable hashtable = null;
                        try {
                            // Malformed JSON is ignored and leaves hashtable null.
                            hashtable = (Hashtable) ((com.google.gson.Gson) this.tertiary)
                                    .fromJson(((ZDMessage) this.quaternary).getChat().getText(), Hashtable.class);
                        }
                        catch (com.google.gson.JsonParseException jsonParseException) {
                        }
                        // For chat text {"message":"Hi"} the ticket text is Hi. If parsing fails
                        // or the key is missing, the text is empty.
                        if (hashtable != null) {
                            String text = (String) hashtable.get("message");
                            if (text != null) {
                                eventInterface.submitTicket(message, text, "");
                                return;
                            }
                        }
                        eventInterface.submitTicket(message, "", "");
                    }
                    catch (CloneNotSupportedException cloneNotSupportedException) {
                    }
                }
                return;
            }
            // Slots: primary is the local file, secondary the message, tertiary the attachment,
            // and quaternary the view holder.
            case 2: {
                OutgoingAttachmentViewHolder holder = (OutgoingAttachmentViewHolder) this.quaternary;
                // A download is requested only when the button has no tag and the file is not on
                // disk; otherwise the click toggles playback.
                if (holder.downloadButton.getTag() == null && !((File) primary).exists()) {
                    // The loader takes the button's place and the seek bar is disabled while the
                    // download is requested.
                    holder.downloadLoader.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.GONE);
                    holder.seekBar.setEnabled(false);
                    ZDMessage message = (ZDMessage) secondary;
                    ZDAttachment attachment = (ZDAttachment) this.tertiary;
                    try {
                        holder.interactionListener.downloadAttachment(message.clone(), attachment.getName());
                    }
                    catch (CloneNotSupportedException cloneNotSupportedException) {
                    }
                } else {
                    ZDMessage message = (ZDMessage) secondary;
                    holder.listener.playingIndex = message.getChat().getIndex();
                    // Each click flips between pause and start; only the start path starts the
                    // timer and attaches a new tick listener.
                    if (holder.videoPreview.isPlaying()) {
                        holder.videoPreview.pause();
                        holder.downloadButton.setImageResource(R.drawable.zd_play_1);
                    } else {
                        holder.videoPreview.start();
                        holder.downloadButton.setImageResource(R.drawable.zd_play_2);
                        holder.timer.start();
                        holder.timer.setOnChronometerTickListener(new AudioProgressTickListener(holder, message));
                    }
                    holder.downloadLoader.setVisibility(View.INVISIBLE);
                    // The length label is refreshed from the preview's duration on both the pause
                    // and start paths.
                    holder.lengthView.setText(ZDUtil.getDuration(holder.videoPreview.getDuration()));
                }
                return;
            }
            case 3: {
                OutgoingAttachmentViewHolder2 holder = (OutgoingAttachmentViewHolder2) this.quaternary;
                // Same download rule as kind 2 but without a seek bar; the other path only records
                // the playing index and hides the loader.
                if (holder.downloadButton.getTag() == null && !((File) primary).exists()) {
                    holder.downloadLoader.setVisibility(View.VISIBLE);
                    holder.downloadButton.setVisibility(View.GONE);
                    ZDMessage message = (ZDMessage) secondary;
                    ZDAttachment attachment = (ZDAttachment) this.tertiary;
                    try {
                        holder.interactionListener.downloadAttachment(message.clone(), attachment.getName());
                    }
                    catch (CloneNotSupportedException cloneNotSupportedException) {
                    }
                } else {
                    holder.chatViewModel.playingIndex = ((ZDMessage) secondary).getChat().getIndex();
                    holder.downloadLoader.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 4: {
                // Slots: primary and secondary are messages, tertiary is the dialog, and
                // quaternary is the holder that supplies the audio listener.
                com.zoho.desk.conversation.util.ChatMessageUtil.submitMessage(((RightMessageViewHolder) this.quaternary).audioListener, (ZDMessage) primary, (ZDMessage) secondary);
                ((ActionDialog) this.tertiary).dismiss();
                return;
            }
            case 5: {
                // Passes the four slots straight through as message, data table, layout detail and
                // action handler.
                AppUtils.handleLayoutClick((ZDMessage) primary, (Hashtable) secondary, (ZDLayoutDetail) this.tertiary, (ChatActionHandler) this.quaternary);
                return;
            }
            default: {
                // When this check fails, only the no-internet toast is shown. The dialog is
                // dismissed on every path.
                if (io.grpc.f_2.a0()) {
                    ChatMessage chatMessage = (ChatMessage) primary;
                    MessageMeta meta = chatMessage.meta;
                    // A retry goes ahead only for a failed message or one whose file path
                    // StateHolder does not track. The path is then taken off the uploads list
                    // before the upload restarts.
                    if (chatMessage.status == ZohoLDContract.MSGSTATUS.FAILURE.b() || !StateHolder.getInstance().containsName(meta.filePath)) {
                        StateHolder stateHolder = StateHolder.getInstance();
                        String filePath = meta.filePath;
                        String fileName = meta.fileName;
                        ((ArrayList) stateHolder.uploads).remove(filePath);
                        ChatFragment fragment = (ChatFragment) this.quaternary;
                        ChatSession chat = fragment.chat;
                        // No retry happens without a chat, or when its status is 4; the dialog is
                        // still dismissed.
                        if (chat != null && chat.status != 4) {
                            long time = LiveChatHelper.elapsedSinceStoredTime();
                            // Status and time are set before the try; if a later step throws, the
                            // message is marked failed.
                            chatMessage.status = ZohoLDContract.MSGSTATUS.SENDING.b();
                            chatMessage.time = time;
                            try {
                                // The stored file name is built from the client time and is
                                // renamed to use the new time. The path is updated only if the
                                // rename succeeds; otherwise the old path is kept.
                                File file = ImageUtils.g(ImageUtils.h(chatMessage.clientTime, fileName));
                                File renamed = new File(file.getParent(), ImageUtils.h(time, fileName));
                                if (file.renameTo(renamed)) {
                                    meta.filePath = renamed.getAbsolutePath();
                                }
                                chatMessage.meta = meta;
                                ContentResolver contentResolver = view.getContext().getContentResolver();
                                CursorUtility.k(contentResolver, chatMessage);
                                // File names that start with log_ are passed as a flag when the
                                // upload starts.
                                StateHolder.getInstance().startIfNew(fragment.chat, meta.filePath, chatMessage, fileName.startsWith("log_"));
                                // The local broadcast asks listeners to refresh this chat by its
                                // id; the list then scrolls to position 0.
                                Intent intent = new Intent("receivelivechat");
                                intent.putExtra("message", "refreshchat");
                                intent.putExtra("chid", chatMessage.chatId);
                                LocalBroadcastManager.getInstance(AppContext.chatNotificationChannel.application).sendBroadcast(intent);
                                fragment.layoutManager.scrollToPosition(0);
                            }
                            catch (Exception exception) {
                                // A failure in the retry marks the message failed; the dialog below
                                // is still dismissed.
                                chatMessage.status = ZohoLDContract.MSGSTATUS.FAILURE.b();
                                boolean debugEnabled = DebugFlags.enabled;
                            }
                        }
                    }
                } else {
                    // This is the only place secondary is used in this branch, as the context for
                    // the toast.
                    Toast.makeText(((LinearLayout) secondary).getContext(), com.zoho.livechat.android.R.string.livechat_common_nointernet, Toast.LENGTH_SHORT).show();
                }
                ((ActionDialog) this.tertiary).dismiss();
                return;
            }
        }
    }
}
