/*
 * Puts the play icon back, stops the tick timer, sets the time label to the full duration and
 * shows the controls once media finishes, so the user can start playback again.
 */
package app.carousel;

import android.media.MediaPlayer;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.util.ZDUtil;
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity;
import com.zoho.desk.filechooser.ZDFileChooserUtil;

/**
 * End-of-playback handler. Kind 0 resets VideoCarouselFragment; any other kind resets the file
 * chooser preview activity the same way.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0:
                VideoCarouselFragment carouselVideoFragment = (VideoCarouselFragment) target;
                carouselVideoFragment.playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
                // Stopping the chronometer ends the per-tick progress updates, which would
                // otherwise keep running after the end.
                carouselVideoFragment.timer.stop();

                // The last tick may come before the end, so the label is set to the full duration
                // here rather than left at that tick's position.
                String duration = ZDUtil.getDuration(carouselVideoFragment.imageView.getDuration());
                carouselVideoFragment.startTimeText.setText(duration);

                carouselVideoFragment.controller.setVisibility(0);
                carouselVideoFragment.playIcon.setVisibility(0);

                return;
            default:
                ZDFileChooserDetailedPreviewActivity activity = (ZDFileChooserDetailedPreviewActivity) target;
                // The file chooser branch uses that module's own drawable and duration formatter.
                activity.playIcon.setImageResource(com.zoho.desk.filechooser.R.drawable.zd_baseline_play_circle_filled_24);
                activity.timer.stop();

                String duration2 = ZDFileChooserUtil.getDuration(activity.videoView.getDuration());
                activity.startTimeView.setText(duration2);

                activity.controller.setVisibility(0);
                activity.playIcon.setVisibility(0);

        }
    }

    public MediaCompletionListener(Object obj, int i5) {
        this.kind = i5;
        this.target = obj;
    }

}
