/*
 * Pushes audio playback progress into an AudioViewHolder: the seek bar position, the duration text
 * and the play or pause icon. Updates are skipped when the hosting ChatActivity is destroyed or
 * the holder no longer has an adapter position.
 */
package app.chat.messages;

import com.zoho.livechat.android.ui.activities.ChatActivity;

public final class ProgressUpdater2 {
    public final AudioViewHolder holder;
    public final String text;

    public ProgressUpdater2(AudioViewHolder holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    public final void updateProgress(final int progress, boolean pause) {
        ChatActivity activity = (ChatActivity) holder.itemView.getContext();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        int pos = holder.getAdapterPosition();
        if (pos != -1) {
            holder.seekBar.setProgress(progress);
            // At position 0 the duration shows the text given at construction instead of the
            // position.
            if (progress != 0) {
                holder.duration.setText(AudioViewHolder.formatDuration(progress+""));
            } else {
                holder.duration.setText(AudioViewHolder.formatDuration("" + this.text));
            }
            if (pause) {
                holder.actionIcon.setImageDrawable(holder.getPlayIcon());
            } else {
                holder.actionIcon.setImageDrawable(holder.getPauseIcon());
            }
        }
    }
}
