/*
 * Starts a prepared player at the position stored in the task, or at 0 for -1, records the task's
 * id as the current item, and starts a 1000 ms progress timer.
 */
package app.chat.transfer;

import android.media.MediaPlayer;

import java.util.Timer;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	public final ArticleMediaTask task;

	public MediaPreparedListener(ArticleMediaTask task) {
		this.task = task;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		int limit = task.limit;
		mp.seekTo(limit == -1 ? 0 : limit);
		mp.start();
		// currentUrl is set only here, once preparation ends.
		PlaybackState.currentUrl = task.articleId;
		PlaybackState.progressTimer = new Timer();
		PlaybackProgressTask timerTask = new PlaybackProgressTask();
		String currentUrlSnapshot = PlaybackState.currentUrl;
		PlaybackState.progressTimer.schedule(timerTask, 0L, 1000L);
	}
}
