/*
 * Click listener shared by message rows; payload selects audio playback toggling (0), sending a
 * tapped suggestion (1), or chip selection toggling (any other value). The audio case works with
 * AudioViewHolder through static state keyed by the download URL string. PlaybackState.currentUrl
 * names the audio playing now, PositionCache.lengths holds each bound row's ProgressUpdater2, and
 * PositionCache.positions receives the saved position of the audio being replaced.
 */
package app.chat.messages;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.chat.transfer.ArticleMediaTask;
import app.chat.transfer.PlaybackState;
import app.chat.transfer.PositionCache;
import app.chat.ui3.ChatFragment;
import utils.ChatUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

public final class MessageClickListener implements View.OnClickListener {
    public final Object mode;
    /**
     * Holds the download URL, the suggestion text, or the chip list, depending on payload.
     */
    public final Serializable value;
    public final Object extra;
    public final int payload;

    @Override
    public final void onClick(View view) {
        final int payload = this.payload;
        final Object mode = this.mode;
        final Object value = this.value;
        final Object extra = this.extra;
        switch (payload) {
            case 0: {
                // Toggles playback of an audio message, saving the position of the one playing before
                final String currentUrl = PlaybackState.currentUrl;
                // The previous audio's position is saved only when a different URL is current;
                // tapping the row that is already current skips this step.
                if (currentUrl != null && !currentUrl.equals((String) value)) {
                    final ProgressUpdater2 progressUpdater2 = (ProgressUpdater2) PositionCache.lengths.get(currentUrl);
                    if (progressUpdater2 != null) {
                        // The updater receives the current position and true, and the same
                        // position is then stored in PositionCache.positions under the old URL.
                        progressUpdater2.updateProgress(PositionCache.getPosition(currentUrl), true);
                        final int position = PositionCache.getPosition(currentUrl);
                        PositionCache.positions.put(currentUrl, position);
                    }
                }
                // If this URL is playing, the row switches to the play icon and ArticleMediaTask
                // gets -1. Otherwise it switches to the pause icon and gets the seek bar progress.
                if (PlaybackState.isPlayingUrl((String)value)) {
                    ((AudioViewHolder)mode).actionIcon.setImageDrawable(((AudioViewHolder) mode).getPlayIcon());
                    final Uri fromFile = Uri.fromFile((File)extra);
                    final ArticleMediaTask articleMediaTask = new ArticleMediaTask(-1, fromFile, (String)value);
                    articleMediaTask.start();
                    return;
                }
                ((AudioViewHolder)mode).actionIcon.setImageDrawable(((AudioViewHolder) mode).getPauseIcon());
                final Uri fromFile2 = Uri.fromFile((File)extra);
                // The seek bar progress reflects the position restored in bindMessage or set by
                // dragging, so that value is what the task receives.
                final int progress = ((AudioViewHolder)mode).seekBar.getProgress();
                new ArticleMediaTask(progress, fromFile2, (String)value).start();
                return;
            }
            case 1: {
                // Sends the tapped suggestion
                if (((MessageViewHolder) mode).listener != null) {
                    final Hashtable<String, Serializable> params = new Hashtable<String, Serializable>();
                    params.put("type", "suggestions");
                    final String text = (String) value;
                    params.put("value", text);
                    final String s = (String)extra;
                    // The id entry is added only for a non-null, non-empty string.
                    if (s != null && s.length() > 0) {
                        params.put("id", s);
                    }
                    ((ChatFragment) ((MessageViewHolder) mode).listener).sendPendingText(text, params);
                    return;
                }
                break;
            }
            default: {
                // Toggles the selection of the tapped chip
                ((CardMessageViewHolder) ((ChipRenderer) mode).owner.source).dropdownCallback.notifyDataSetChanged();
                final ArrayList list = (ArrayList)value;
                final TextView textView = (TextView)extra;
                if (!list.contains(ChatUtils.asString(textView.getText()))) {
                    list.add(ChatUtils.asString(textView.getText()));
                    return;
                }
                list.remove(ChatUtils.asString(textView.getText()));
            }
        }
    }

    /**
     * Cases 1 and 0 expect value to be a String; the default case expects value to be an ArrayList
     * and extra a TextView.
     */
    public MessageClickListener(Object mode, Serializable value, Object extra, int payload) {
        this.payload = payload;
        this.mode = mode;
        this.value = value;
        this.extra = extra;
    }
}
