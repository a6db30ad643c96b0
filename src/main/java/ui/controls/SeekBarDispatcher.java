/*
 * Lets a SeekBar control where a video plays for three hosts picked by kind: 1 a video carousel
 * fragment, 2 an outgoing attachment view holder, and any other value a file chooser preview
 * activity. The three callbacks share state through the host. onProgressChanged stores the latest
 * progress, onStartTrackingTouch pauses the video and its timer, and onStopTrackingTouch resumes
 * both and seeks to the stored value, read as a percentage of the duration.
 */
package ui.controls;

import android.widget.SeekBar;
import android.widget.VideoView;

import com.zoho.desk.conversation.R;
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity;

import app.carousel.VideoCarouselFragment;

import chat.ui.OutgoingAttachmentViewHolder;

public final class SeekBarDispatcher implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public SeekBarDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // The progress is only stored here, for changes made by the user or by code alike; the
            // seek happens in onStopTrackingTouch.
            case 1:
                ((VideoCarouselFragment) target).pendingSeek = progress;
                return;
            case 2:
                OutgoingAttachmentViewHolder outgoingAttachmentViewHolder = (OutgoingAttachmentViewHolder) target;
                outgoingAttachmentViewHolder.position = progress;
                // At 100 the button switches to the same play drawable that onStartTrackingTouch
                // sets.
                if (progress == 100) {
                    outgoingAttachmentViewHolder.downloadButton.setImageResource(R.drawable.zd_play_1);
                    return;
                }
                return;
            default:
                ((ZDFileChooserDetailedPreviewActivity) target).seekProgress = progress;
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                VideoCarouselFragment videoCarouselFragment = (VideoCarouselFragment) target;
                // The video and its timer stay stopped while the thumb is held, and
                // onStopTrackingTouch restarts both.
                videoCarouselFragment.playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
                videoCarouselFragment.timer.stop();
                videoCarouselFragment.imageView.pause();
                return;
            case 2:
                OutgoingAttachmentViewHolder outgoingAttachmentViewHolder = (OutgoingAttachmentViewHolder) target;
                outgoingAttachmentViewHolder.downloadButton.setImageResource(R.drawable.zd_play_1);
                outgoingAttachmentViewHolder.timer.stop();
                outgoingAttachmentViewHolder.videoPreview.pause();
                return;
            default:
                ZDFileChooserDetailedPreviewActivity zDFileChooserDetailedPreviewActivity = (ZDFileChooserDetailedPreviewActivity) target;
                zDFileChooserDetailedPreviewActivity.playIcon.setImageResource(com.zoho.desk.filechooser.R.drawable.zd_baseline_play_circle_filled_24);
                zDFileChooserDetailedPreviewActivity.timer.stop();
                zDFileChooserDetailedPreviewActivity.videoView.pause();
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1: {
                VideoCarouselFragment videoCarouselFragment = (VideoCarouselFragment) target;
                // For example, progress 40 on a 90,000 ms video gives 90000 × 0.4 = 36,000 ms as
                // the seek target.
                videoCarouselFragment.imageView.start();
                videoCarouselFragment.playIcon.setImageResource(R.drawable.zd_baseline_pause_circle_filled_24);
                int duration = videoCarouselFragment.imageView.getDuration();
                // Dividing by a float gives a float that is widened to double; the int cast then
                // cuts the product toward zero.
                double fraction = videoCarouselFragment.pendingSeek / 100.0F;
                videoCarouselFragment.imageView.seekTo((int) (duration * fraction));
                videoCarouselFragment.timer.start();
                return;
            }
            case 2: {
                OutgoingAttachmentViewHolder outgoingAttachmentViewHolder = (OutgoingAttachmentViewHolder) target;
                outgoingAttachmentViewHolder.videoPreview.start();
                outgoingAttachmentViewHolder.downloadButton.setImageResource(R.drawable.zd_play_2);
                VideoView videoView = outgoingAttachmentViewHolder.videoPreview;
                // Uses position, the last progress value that onProgressChanged stored for this
                // holder.
                videoView.seekTo((int) ((double) videoView.getDuration() * (outgoingAttachmentViewHolder.position / 100.0F)));
                outgoingAttachmentViewHolder.timer.start();
                return;
            }
            default: {
                ZDFileChooserDetailedPreviewActivity zDFileChooserDetailedPreviewActivity = (ZDFileChooserDetailedPreviewActivity) target;
                zDFileChooserDetailedPreviewActivity.videoView.start();
                zDFileChooserDetailedPreviewActivity.playIcon.setImageResource(com.zoho.desk.filechooser.R.drawable.zd_baseline_pause_circle_filled_24);
                // Before a video is ready, VideoView reports a duration of -1, so the product is
                // small and negative; progress 50, for example, gives (int) -0.5, which is 0.
                int duration = zDFileChooserDetailedPreviewActivity.videoView.getDuration();
                double fraction = zDFileChooserDetailedPreviewActivity.seekProgress / 100.0F;
                zDFileChooserDetailedPreviewActivity.videoView.seekTo((int) (duration * fraction));
                zDFileChooserDetailedPreviewActivity.timer.start();
                return;
            }
        }
    }
}
