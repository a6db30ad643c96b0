/*
 * Turns each chronometer tick into a progress and time update by reading the player's current
 * position and total duration. The chronometer only sets the pace, so pauses do not skew the
 * progress.
 */
package app.carousel;

import android.widget.Chronometer;

import com.zoho.desk.conversation.util.ZDUtil;
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity;
import com.zoho.desk.filechooser.ZDFileChooserUtil;

/**
 * Per-tick progress update during playback. Kind 0 drives VideoCarouselFragment; any other kind
 * drives the file chooser preview activity the same way.
 */
public final class ChronometerTickListener implements Chronometer.OnChronometerTickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        switch (kind) {
            case 0:
                VideoCarouselFragment carouselVideoFragment = (VideoCarouselFragment) target;
                // Counts ticks on the fragment; the count is not read here.
                carouselVideoFragment.ticks++;
                int duration = carouselVideoFragment.imageView.getDuration();
                double currentPosition = carouselVideoFragment.imageView.getCurrentPosition() * 1.0d;
                double d = duration;
                // Progress is a percentage: a position of 30000 against a duration of 120000 gives
                // 25.0, which rounds to 25. With both values 0 the division gives NaN, which
                // Math.round turns into 0.
                double d2 = (currentPosition / d) * 100.0d;
                carouselVideoFragment.seekBar.setProgress((int) Math.round(d2));

                // The elapsed-time label shows the current position in the format produced by
                // ZDUtil.getDuration.
                String duration2 = ZDUtil.getDuration(carouselVideoFragment.imageView.getCurrentPosition());
                carouselVideoFragment.startTimeText.setText(duration2);

                return;
            default:
                ZDFileChooserDetailedPreviewActivity activity = (ZDFileChooserDetailedPreviewActivity) target;
                activity.ticks++;
                int duration3 = activity.videoView.getDuration();
                double currentPosition2 = activity.videoView.getCurrentPosition() * 1.0d;
                double d3 = duration3;
                // Same percentage as above, read from the preview activity's video view.
                double d4 = (currentPosition2 / d3) * 100.0d;
                activity.progressBar.setProgress((int) Math.round(d4));

                String duration4 = ZDFileChooserUtil.getDuration(activity.videoView.getCurrentPosition());
                activity.startTimeView.setText(duration4);
        }
    }

    public ChronometerTickListener(Object obj, int i5) {
        this.kind = i5;
        this.target = obj;
    }

}
