/*
 * Handles taps on an image attachment row in the chat list, choosing by mode between opening the
 * image viewer and opening a downloaded file. The listener is cast to ChatFragment, whose input
 * view, chat id, context, startActivity and openFile are used, so a listener of another type fails
 * the cast. The message's id, sender label, file name and time go to the viewer as Intent extras.
 */
package app.chat.messages;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ViewChatImagesActivity;
import com.zoho.livechat.android.utils.ImageUtils;

import java.io.File;

import app.chat.ui3.ChatFragment;
import listeners.CardActionListener;
import model.ChatMessage;
import model.MessageMeta;
import markdown.MarkdownParser;
import utils.ChatUtils;

public final class ImageClickListener implements View.OnClickListener {
    /**
     * Mode 0 handles both cases; any other value only opens the file for type 38 messages and
     * otherwise ignores the tap.
     */
    public final int mode;
    public final MessageMeta attachment;
    public final ImageAttachmentViewHolder owner;
    public final ChatMessage item;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MessageMeta attachment = this.attachment;
        ChatMessage item = this.item;
        ImageAttachmentViewHolder owner = this.owner;
        switch (mode) {
            case 0:
                if (owner.messageListener != null) {
                    Rect rect = new Rect();
                    owner.attachmentImage.getGlobalVisibleRect(rect);
                    CardActionListener cardActionListener = owner.messageListener;
                    // type 38 messages open the downloaded file, others open the image viewer
                    if (item == null || item.messageType != 38) {
                        ChatFragment chatFragment = (ChatFragment) cardActionListener;
                        // Any exception while building or starting the viewer Intent, including
                        // one from a null message, is caught and dropped, so the tap then has no
                        // effect.
                        try {
                            ChatUtils.hideKeyboard(chatFragment.binding.messageInput);
                            Intent intent = new Intent(chatFragment.getContext(), ViewChatImagesActivity.class);
                            intent.putExtra("chid", chatFragment.chat.chatId);
                            intent.putExtra("IMAGEID", item.messageId);
                            // Senders whose id starts with "$" are labelled with the localized
                            // "you" string, which also needs a non-null context; others get their
                            // display name run through formatText and the markdown parser, then
                            // toString().
                            if (item.sender.startsWith("$") && chatFragment.getContext() != null) {
                                intent.putExtra("IMAGEDNAME",
                                        chatFragment.getContext().getResources().getString(R.string.livechat_messages_you));
                            } else {
                                intent.putExtra("IMAGEDNAME", MarkdownParser.getInstance().parse(ChatUtils.formatText(item.displayName)).toString());
                            }
                            intent.putExtra("IMAGEFNAME", item.meta.fileName);
                            intent.putExtra("IMAGETIME", item.time);
                            chatFragment.startActivity(intent);
                        } catch (Exception e) {
                            // ignored
                        }
                    } else {
                        // The file is found from the message time and the attachment's file name,
                        // passed through ImageUtils, and handed to the fragment's openFile.
                        String str = attachment.fileName;
                        File file = ImageUtils.g(ImageUtils.h(item.time, str));
                        ((ChatFragment) cardActionListener).openFile(file);
                    }
                }
                return;
            default:
                // Unlike mode 0, a null message is checked here, and this branch never opens the
                // viewer.
                if (owner.messageListener != null && item != null && item.messageType == 38) {
                    String str2 = attachment.fileName;
                    File file2 = ImageUtils.g(ImageUtils.h(item.time, str2));
                    ((ChatFragment) owner.messageListener).openFile(file2);
                }
                return;
        }
    }

    /**
     * Parameters arrive in a different order from the fields: holder, message, attachment, then
     * mode.
     */
    public ImageClickListener(ImageAttachmentViewHolder chatCardAdapter, ChatMessage chatMessage, MessageMeta messageMeta, int i) {
        this.mode = i;
        this.owner = chatCardAdapter;
        this.item = chatMessage;
        this.attachment = messageMeta;
    }
}
