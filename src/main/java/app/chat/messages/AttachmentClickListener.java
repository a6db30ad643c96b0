/*
 * Starts an attachment download when its control is tapped, then switches the row to an
 * in-progress look. `DismissCallback.download` receives four arguments: the stored download URL, a
 * file name derived from the message time and attachment name, the attachment's own `url` as the
 * path, and null. For file rows the action icon becomes the cancel drawable. For audio rows the
 * progress views are shown and the action container is hidden. In every case the holder is then
 * rebound with the captured conversation, message and flag.
 */
package app.chat.messages;

import android.view.View;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.utils.ImageUtils;

import model.ChatMessage;
import model.ChatSession;
import model.MessageMeta;
import firestore.tasks.DismissCallback;

public final class AttachmentClickListener implements View.OnClickListener {
    public final int action;
    public final MessageViewHolder holder;
    public final String url;
    public final MessageMeta attachment;
    public final ChatMessage message;
    public final ChatSession conversation;
    public final boolean flag;

    public AttachmentClickListener(MessageViewHolder holder, String url, MessageMeta attachment, ChatMessage message, ChatSession conversation, boolean flag, int action) {
        this.action = action;
        this.holder = holder;
        this.url = url;
        this.attachment = attachment;
        this.message = message;
        this.conversation = conversation;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 and 1 run identical steps on a `FileMessageViewHolder`. Any other code assumes
        // an `AudioViewHolder`, and a different holder type throws ClassCastException at the cast.
        switch (this.action) {
            case 0: {
                DismissCallback callback = DismissCallback.getInstance();
                String downloadUrl = this.url;
                String path = this.attachment.url;
                // `ImageUtils.getFileName` combines the message's `time` with the attachment's
                // `fileName`. Two attachments with the same name therefore still differ by message
                // time.
                callback.download(downloadUrl, ImageUtils.getFileName(this.message.time, this.attachment.fileName), path, null);
                FileMessageViewHolder fileMessageViewHolder = (FileMessageViewHolder) this.holder;
                // The icon is swapped before `bindMessage` runs, so the row shows the cancel icon
                // as soon as the download is requested.
                fileMessageViewHolder.actionIcon.setImageResource(R.drawable.salesiq_vector_cancel_light);
                ((FileMessageViewHolder) this.holder).bindMessage(this.conversation, this.message, this.flag);
                break;
            }
            case 1: {
                DismissCallback callback = DismissCallback.getInstance();
                String downloadUrl = this.url;
                String path = this.attachment.url;
                callback.download(downloadUrl, ImageUtils.getFileName(this.message.time, this.attachment.fileName), path, null);
                FileMessageViewHolder fileMessageViewHolder = (FileMessageViewHolder) this.holder;
                fileMessageViewHolder.actionIcon.setImageResource(R.drawable.salesiq_vector_cancel_light);
                ((FileMessageViewHolder) this.holder).bindMessage(this.conversation, this.message, this.flag);
                break;
            }
            // Any code other than 0 or 1 is treated as an audio attachment.
            default: {
                DismissCallback callback = DismissCallback.getInstance();
                String downloadUrl = this.url;
                String path = this.attachment.url;
                callback.download(downloadUrl, ImageUtils.getFileName(this.message.time, this.attachment.fileName), path, null);
                AudioViewHolder audioViewHolder = (AudioViewHolder) this.holder;
                // 0 and 8 are `View.VISIBLE` and `View.GONE`. The download progress container and
                // bar appear, and the play/action container is removed from layout.
                audioViewHolder.downloadProgressParent.setVisibility(0);
                audioViewHolder.actionParent.setVisibility(8);
                audioViewHolder.progressBar.setVisibility(0);
                ((AudioViewHolder) this.holder).bindMessage(this.conversation, this.message, this.flag);
                break;
            }
        }
    }
}
