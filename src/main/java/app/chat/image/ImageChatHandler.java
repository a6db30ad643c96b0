package app.chat.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.crashlytics.internal.common.f_2;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zoho.desk.conversation.carousel.ZDCarouselActivity;
import com.zoho.desk.conversation.chatwindow.ZDChatWindow;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.livechat.android.R;

import java.util.Hashtable;

import app.chat.messages.CalendarCardHolder;
import app.chat.messages.ImageLoadCallback;
import app.chat.messages.TimeSlotCardViewHolder;
import app.chat.transfer.ChatState;
import app.chat.ui3.ChatFragment;
import chat.network.ErrorCallback;
import chat.ui.MessageActionListener;
import image.cache.AppContext;
import listeners.ResultCallback;

/**
 * One handler class serving several callers, chosen by kind: 0 the help center's chat screen,
 * 1 the chat window's message actions (a carousel item opens the carousel viewer; the newest message),
 * 5 an avatar shown from its stored file, 6 and 7 the date and time slot a card's picker
 * returns, 8 the article list, 9 the result of mailing a transcript. target is the caller.
 */
public final class ImageChatHandler implements MessageActionListener, ImageLoadingListener, ResultCallback, ErrorCallback {
    public final Object target;
    public final int kind;

    public ImageChatHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void handleMessageAction(ZDMessage message, int position, String type) {
        // A tapped carousel item opens the carousel viewer on the message's items of its type,
        // at the tapped one.
        ZDChatWindow window = (ZDChatWindow) target;
        Intent intent = new Intent(window.getContext(), ZDCarouselActivity.class);
        intent.putExtra("messageId", message.getChat().getMessageId());
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        window.startActivity(intent);
    }

    @Override
    public final ZDMessage getLatestMessage() {
        // Row 0 of the chat window's list is its header; row 1 is the newest message.
        ZDChatWindow window = (ZDChatWindow) target;
        return window.adapter.messages.size() > 1 ? (ZDMessage) window.adapter.messages.get(1) : null;
    }

    @Override
    public final void onSelected(String display, Object value) {
        // The picked value goes out as the visitor's answer to the card, with the shown text.
        Object holder = ((f_2) target).payload;
        Object listener = kind == 6 ? ((CalendarCardHolder) holder).listener6 : ((TimeSlotCardViewHolder) holder).messageListener;
        ((ChatFragment) listener).sendMessageWithConsent(display, (Hashtable) value);
    }

    @Override
    public final void onError(int code, String chatId) {
        // Only a failed mailing reports back.
        Toast.makeText(AppContext.chatNotificationChannel.application, R.string.mobilisten_general_failure_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // A stored avatar that cannot be shown is removed, so the next bind downloads it again.
        ((ImageLoadCallback) target).path.delete();
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The stored avatar is known good and is used from now on.
        Object id = ((ImageLoadCallback) target).input;
        if (id != null && !ChatState.allowedIds.contains(id)) {
            ChatState.allowedIds.add(id);
        }
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }
}
