/*
 * Handles a retry tap on an image attachment: it queues the attachment again through
 * DismissCallback, swaps the row's action icon to a cancel icon with even padding on all sides,
 * and rebinds the holder so the row redraws from the same session and message.
 */
package app.chat.messages;

import android.view.View;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.utils.ImageUtils;

import firestore.tasks.DismissCallback;
import io.grpc.f_2;
import model.ChatMessage;
import model.ChatSession;
import model.MessageMeta;

public final class ImageRetryClickListener implements View.OnClickListener {
    public final String imageKey;
    public final MessageMeta attachment;
    public final ChatMessage message;
    public final ChatSession messageHolder;
    public final boolean resend;
    public final int mode;
    public final ImageAttachmentViewHolder owner;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        boolean resend = this.resend;
        ChatSession messageHolder = this.messageHolder;
        ImageAttachmentViewHolder owner = this.owner;
        ChatMessage message = this.message;
        MessageMeta attachment = this.attachment;
        // Both branches run the same steps, so the mode value does not change the outcome.
        switch (mode) {
            case 0:
                {
                    // The queued entry carries the image key, a value built by ImageUtils from the
                    // message time and file name, the attachment size and a null last argument.
                    DismissCallback.getInstance().enqueue(this.imageKey, ImageUtils.h(message.time, attachment.fileName), attachment.size, null);
                    owner.actionImage.setImageResource(R.drawable.salesiq_vector_cancel_light);
                    int q = f_2.q(4.0f);
                    owner.actionImage.setPadding(q, q, q, q);
                    // Rebinding comes last and passes the stored resend flag as bindMessage's
                    // third argument.
                    owner.bindMessage(messageHolder, message, resend);
                    return;
                }
            default:
                {
                    DismissCallback.getInstance().enqueue(this.imageKey, ImageUtils.h(message.time, attachment.fileName), attachment.size, null);
                    owner.actionImage.setImageResource(R.drawable.salesiq_vector_cancel_light);
                    int q2 = f_2.q(4.0f);
                    owner.actionImage.setPadding(q2, q2, q2, q2);
                    owner.bindMessage(messageHolder, message, resend);
                    return;
                }
        }
    }

    /**
     * The holder comes first and the mode last; the boolean becomes resend.
     */
    public ImageRetryClickListener(ImageAttachmentViewHolder chatCardAdapter, String str, MessageMeta messageMeta, ChatMessage chatMessage, ChatSession chatSession, boolean z, int i) {
        this.mode = i;
        this.owner = chatCardAdapter;
        this.imageKey = str;
        this.attachment = messageMeta;
        this.message = chatMessage;
        this.messageHolder = chatSession;
        this.resend = z;
    }
}
