/*
 * Click handling for a VideoCarouselFragment: kinds 0 and 1 toggle the player controls, and any
 * other kind toggles play and pause.
 */
package app.carousel;

import android.view.View;
import android.widget.Chronometer;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.util.ZDUtil;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoCarouselFragment player;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // isShown is true only when the controller and its ancestors are visible; if it is
                // shown, the controls and play icon are hidden, otherwise showControls brings them
                // back.
                if (player.controller.isShown()) {
                    player.controller.setVisibility(8);
                    player.playIcon.setVisibility(8);
                } else {
                    VideoCarouselFragment.showControls(player, view);
                }
                return;
            case 1:
                if (player.controller.isShown()) {
                    player.controller.setVisibility(8);
                    player.playIcon.setVisibility(8);
                } else {
                    VideoCarouselFragment.showControls(player, view);
                }
                return;
            default:
                if (player.imageView.isPlaying()) {
                    player.playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
                    player.imageView.pause();
                    player.timer.stop();
                } else {
                    player.playIcon.setImageResource(R.drawable.zd_baseline_pause_circle_filled_24);
                    player.imageView.start();
                    // The chronometer only provides ticks; progress comes from the player
                    // position, so resuming after a pause stays correct. A new tick listener
                    // replaces the previous one on each start.
                    player.timer.start();
                    Chronometer chronometer = player.timer;
                    ChronometerTickListener chronometerTickListener = new ChronometerTickListener(player, 0);
                    chronometer.setOnChronometerTickListener(chronometerTickListener);
                }
                // Controls are shown after either toggle, and the end label is set to the total
                // duration each time.
                VideoCarouselFragment.showControls(player, view);
                String duration = ZDUtil.getDuration(player.imageView.getDuration());
                player.endTimeText.setText(duration);
        }
    }

    public PlayerControlClickListener(VideoCarouselFragment fragment, int i5) {
        this.kind = i5;
        this.player = fragment;
    }
}
