package app.carousel;

import android.view.View;
import android.widget.Chronometer;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.util.ZDUtil;

/**
 * Video page controls. Kinds 0 and 1 toggle the control overlay; any other kind toggles play and
 * pause.
 */
public final class PlayerControlClickListener implements View.OnClickListener {
    public final int kind;
    public final CarouselVideoFragment player;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // isShown() is false when any ancestor is hidden, so a hidden parent also counts
                // as hidden here.
                if (player.controller.isShown()) {
                    player.controller.setVisibility(8);
                    player.humanScalePosition.setVisibility(8);
                } else {
                    CarouselVideoFragment.showControlsTemporarily(player, view);
                }
                return;
            case 1:
                if (player.controller.isShown()) {
                    player.controller.setVisibility(8);
                    player.humanScalePosition.setVisibility(8);
                } else {
                    CarouselVideoFragment.showControlsTemporarily(player, view);
                }
                return;
            default:
                if (player.videoView.isPlaying()) {
                    // The icon shows what the next tap will do: play while paused, pause while
                    // playing. The timer stops and starts with the video.
                    player.humanScalePosition.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
                    player.videoView.pause();
                    player.timer.stop();
                } else {
                    player.humanScalePosition.setImageResource(R.drawable.zd_baseline_pause_circle_filled_24);
                    player.videoView.start();
                    player.timer.start();
                    Chronometer chronometer = player.timer;
                    ChronometerTickListener chronometerTickListener = new ChronometerTickListener(player, 0);
                    // Setting the tick listener replaces the previous one, so repeated starts
                    // don't stack listeners.
                    chronometer.setOnChronometerTickListener(chronometerTickListener);
                }
                CarouselVideoFragment.showControlsTemporarily(player, view);
                // After every play or pause tap, the label shows the total duration.
                String duration = ZDUtil.getDuration(player.videoView.getDuration());
                player.layoutIndicatorTextView.setText(duration);
        }
    }

    public PlayerControlClickListener(CarouselVideoFragment fragment, int i5) {
        this.kind = i5;
        this.player = fragment;
    }
}
