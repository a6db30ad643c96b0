package app.chat.transfer;

import android.media.MediaPlayer;
import android.os.Handler;

import java.util.Timer;

/**
 * Shared across the caller, Timer and MediaPlayer threads. ArticleMediaTask,
 * PlaybackProgressTask and release() (ChatFragment.onPause) lock on this class while they change the player.
 */
public abstract class PlaybackState {
	/**
	 * new Handler() binds to the looper of the thread that loads this class, so it must load on
	 * the main thread.
	 */
	public static final Handler mainHandler = new Handler();

	public static String currentUrl;

	public static MediaPlayer player;

	public static Timer progressTimer;

	/**
	 * Stops shared playback: cancels the progress timer first, so it does not touch a released
	 * player, then releases the player.
	 */
	public static synchronized void release() {
		if (player != null) {
			if (progressTimer != null) {
				progressTimer.cancel();
				progressTimer = null;
			}
			player.release();
			player = null;
		}
	}

	/**
	 * url must not be null.
	 */
	public static boolean isPlayingUrl(String url) {
		if (url.equals(currentUrl)) {
			MediaPlayer p = PlaybackState.player;
			if (p != null && p.isPlaying()) {
				return true;
			}
		}
		return false;
	}
}
