/*
 * Ticks once per second. While the shared player is playing, it adds 1000 ms to the cached
 * position of the current item; otherwise it resets that position to 0 and releases playback.
 * After each tick it posts an update to the main thread.
 */
package app.chat.transfer;

import android.media.MediaPlayer;

import app.chat.ui3.BackgroundTask;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

public final class PlaybackProgressTask extends TimerTask {
	@Override
	public final void run() {
		synchronized (PlaybackState.class) {
			MediaPlayer player = PlaybackState.player;
			if (player != null && player.isPlaying()) {
				String url = PlaybackState.currentUrl;
				int pos = PositionCache.getPosition(url);
				// A stored position of 3000 becomes 4000; an id with no entry starts from 0.
				int newPos = pos + 1000;
				if (url != null) {
					PositionCache.positions.put(url, newPos);
				}
			} else {
				String url = PlaybackState.currentUrl;
				if (url != null) {
					PositionCache.positions.put(url, 0);
				} else {
					Hashtable lengths = PositionCache.lengths;
				}
				// Releasing also cancels the timer, so a stopped or finished clip ends the
				// ticking.
				PlaybackState.release();
			}
		}
		// Post the update to the main thread handler
		PlaybackState.mainHandler.post(new BackgroundTask(this, 2));
	}
}
