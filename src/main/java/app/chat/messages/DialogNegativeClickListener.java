package app.chat.messages;

import com.zoho.livechat.android.ui.customviews.CircularProgressView;

import listeners.OperationContract;
import model.ChatMessage;
import model.ChatSession;

/**
 * Told how an attachment's download goes, for the row that shows it: kind 0 a file row, 1 an
 * audio row, 2 an image row. Progress moves the row's ring; every other event redraws the row.
 */
public final class DialogNegativeClickListener implements OperationContract {
    public final Object holder;
    public final ChatSession chat;
    public final ChatMessage message;
    public final boolean flag;
    public final int kind;

    public DialogNegativeClickListener(Object holder, ChatSession chat, ChatMessage message, boolean flag, int kind) {
        this.holder = holder;
        this.chat = chat;
        this.message = message;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void startLoad() {
        rebind();
    }

    @Override
    public void onStart() {
        rebind();
    }

    @Override
    public void onError(int code) {
        rebind();
    }

    @Override
    public void onComplete() {
        rebind();
    }

    @Override
    public void publishProgress(int progress) {
        CircularProgressView ring;
        switch (kind) {
            case 0:
                ring = ((FileMessageViewHolder) holder).progressView;
                break;
            case 1:
                ring = ((AudioViewHolder) holder).progressBar;
                break;
            default:
                ring = ((ImageAttachmentViewHolder) holder).progressBar;
        }
        ring.setIndeterminate(false);
        ring.setProgress(progress);
    }

    public void rebind() {
        switch (kind) {
            case 0:
                ((FileMessageViewHolder) holder).bindMessage(chat, message, flag);
                return;
            case 1:
                ((AudioViewHolder) holder).bindMessage(chat, message, flag);
                return;
            default:
                ((ImageAttachmentViewHolder) holder).bindMessage(chat, message, flag);
        }
    }
}
