/*
 * Keeps an outgoing audio attachment's seek bar in step with playback on each chronometer tick. It
 * reads the shared OutgoingAttachmentViewHolder. When the listener's playingIndex no longer
 * matches this message's chat index, it pauses the player and shows the play icon. It then sets
 * the bar from the player's position.
 */
package chat.ui;

import android.widget.Chronometer;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.pojo.ZDMessage;

public final  class AudioProgressTickListener implements Chronometer.OnChronometerTickListener {

        public final OutgoingAttachmentViewHolder adapter;

        public final ZDMessage message;

        public AudioProgressTickListener(OutgoingAttachmentViewHolder adapter,ZDMessage message) {
            this.adapter = adapter;
            this.message = message;
        }

        @Override
        public final void onChronometerTick(Chronometer chronometer) {
            // Pause when another message has become the playing one
            if(adapter.listener.playingIndex != message.getChat().getIndex()&&adapter.videoPreview.isPlaying()){
                adapter.videoPreview.pause();
                adapter.downloadButton.setImageResource(R.drawable.zd_play_1);

            }
            adapter.position++;
            int duration = adapter.videoPreview.getDuration();
            double percentageDouble = (adapter.videoPreview.getCurrentPosition() * 1.0) / duration;
            // For example, a position of 4500 ms in an 18000 ms duration gives 0.25, which rounds
            // to 25 on a 0–100 bar.
            long percentage = Math.round(percentageDouble * 100);
            adapter.seekBar.setProgress((int) percentage);
        }
    }
