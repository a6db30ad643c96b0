package app.carousel;

import android.media.MediaPlayer;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.util.ZDUtil;
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity;
import com.zoho.desk.filechooser.ZDFileChooserUtil;

/**
 * End-of-playback handler. Kind 0 resets CarouselVideoFragment; any other kind resets the file
 * chooser preview activity the same way.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0:
                CarouselVideoFragment carouselVideoFragment = (CarouselVideoFragment) target;
                // Back to the play icon with the timer stopped, so the next tap on the play
                // control calls start again.
                carouselVideoFragment.humanScalePosition.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
                carouselVideoFragment.timer.stop();

                String duration = ZDUtil.getDuration(carouselVideoFragment.videoView.getDuration());
                // The label shows the full duration, not the stop position.
                carouselVideoFragment.layoutMarginRation.setText(duration);

                // Controls are forced visible at the end, even if they were hidden.
                carouselVideoFragment.controller.setVisibility(0);
                carouselVideoFragment.humanScalePosition.setVisibility(0);

                return;
            default:
                ZDFileChooserDetailedPreviewActivity activity = (ZDFileChooserDetailedPreviewActivity) target;
                activity.l.setImageResource(com.zoho.desk.filechooser.R.drawable.zd_baseline_play_circle_filled_24);
                activity.e.stop();

                String duration2 = ZDFileChooserUtil.getDuration(activity.d.getDuration());
                activity.g.setText(duration2);

                activity.k.setVisibility(0);
                activity.l.setVisibility(0);

        }
    }

    public MediaCompletionListener(Object obj, int i5) {
        this.kind = i5;
        this.target = obj;
    }

}
