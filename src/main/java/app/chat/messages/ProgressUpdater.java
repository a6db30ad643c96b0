/*
 * Forwards upload or download progress to the view holder it was built with, choosing the progress
 * widget by type. Each call first checks that the holder's activity exists, is not destroyed, and
 * that the holder is still bound to a position. It then turns off indeterminate mode when f is set
 * and applies the value.
 */
package app.chat.messages;

import android.app.Activity;

import com.zoho.livechat.android.ui.activities.ChatActivity;
import listeners.ProgressCallback;

public final class ProgressUpdater implements ProgressCallback {
    // 0: file message, 1: image attachment, otherwise audio
    public final int type;
    /**
     * Must be a FileMessageViewHolder for type 0, an ImageAttachmentViewHolder for type 1 and an
     * AudioViewHolder for any other type, or the cast in onProgress throws a ClassCastException.
     */
    public final MessageViewHolder holder;

    public ProgressUpdater(MessageViewHolder holder, int type) { 
        this.type = type;
        this.holder = holder; 
    }

    @Override
    public void onProgress(final int p) {
        MessageViewHolder rh = this.holder;
        switch (type) {
            case 0: {
                FileMessageViewHolder fRh = (FileMessageViewHolder) rh;
                Activity a = (ChatActivity) fRh.itemView.getContext();
                // The item view's context must be a ChatActivity; a destroyed activity or an
                // adapter position of -1 (holder no longer bound) drops the update silently.
                if (a == null || a.isDestroyed() || fRh.getAdapterPosition() == -1) return;
                // With f set, b() runs and indeterminate mode is switched off before the value is
                // shown.
                if (fRh.progressView.f) {
                    fRh.progressView.b();
                    fRh.progressView.setIndeterminate(false);
                }
                fRh.progressView.setProgress(p);
                return;
            }
            case 1: {
                ImageAttachmentViewHolder iRh = (ImageAttachmentViewHolder) rh;
                Activity a = (ChatActivity) iRh.itemView.getContext();
                if (a == null || a.isDestroyed() || iRh.getAdapterPosition() == -1) return;
                if (iRh.progressBar.f) {
                    iRh.progressBar.b();
                    iRh.progressBar.setIndeterminate(false);
                }
                iRh.progressBar.setProgress(p);
                return;
            }
            // Any type other than 0 or 1, e.g. 2, is handled as audio.
            default: {
                AudioViewHolder aRh = (AudioViewHolder) rh;
                Activity a = (ChatActivity) aRh.itemView.getContext();
                if (a == null || a.isDestroyed() || aRh.getAdapterPosition() == -1) return;
                if (aRh.progressBar.f) {
                    aRh.progressBar.b();
                    aRh.progressBar.setIndeterminate(false);
                }
                aRh.progressBar.setProgress(p);
                return;
            }
        }
    }
}
