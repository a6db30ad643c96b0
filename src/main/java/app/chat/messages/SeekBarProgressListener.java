/*
 * Reacts to the user dragging an audio seek bar. It stores the new position under fileKey in
 * PositionCache.positions and updates the duration label. When that file is playing, it also
 * starts an ArticleMediaTask with the position, the file's Uri and the key.
 */
package app.chat.messages;

import android.net.Uri;
import android.widget.SeekBar;

import app.chat.transfer.ArticleMediaTask;
import app.chat.transfer.PlaybackState;
import app.chat.transfer.PositionCache;

import java.io.File;
import java.util.Hashtable;

public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {

    public final AudioViewHolder holder;
    public final String fileKey;
    public final String label;
    public final File file;
    public SeekBarProgressListener(AudioViewHolder holder, String fileKey, String lbl, File audio) {
        this.holder = holder;
        this.fileKey = fileKey;
        label = lbl;
        file = audio;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is false for setProgress calls from code, such as ProgressUpdater2's, so
        // playback updates do not loop back into seeking.
        if (fromUser) {
            if (fileKey != null) {
                PositionCache.positions.put(fileKey, progress);
            } else {
                Hashtable lengths = PositionCache.lengths;
            }
            if (progress != 0) {
                holder.duration.setText(AudioViewHolder.formatDuration(progress+""));
            } else {
                holder.duration.setText(AudioViewHolder.formatDuration("" + label));
            }
            if (PlaybackState.isPlayingUrl(fileKey)) {
                Uri uri = Uri.fromFile(file);
                ArticleMediaTask task = new ArticleMediaTask(progress, uri, fileKey);
                task.start();
            }
        }
    }

    /**
     * Touch start and stop need no handling, because all the work happens in onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
