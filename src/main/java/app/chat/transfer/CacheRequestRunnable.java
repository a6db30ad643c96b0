package app.chat.transfer;

import firestore.tasks.DismissCallback;

import java.util.Map;

/**
 * Action 0 tells the listener of the downloader's URL that the file is saved, any other value
 * (1: the server answered an error, 2: the download failed) that it failed. The URL leaves the
 * listener map only if that call did not throw. Failures, including a missing request,
 * are swallowed.
 */
public final class CacheRequestRunnable implements Runnable {
	public final FileDownloader request;
	public final int action;

	@Override
	public final void run() {
		switch (action) {
			case 0: {
				try {
					DismissCallback.getInstance().getDownload(request.url).onComplete();
					((Map) DismissCallback.getInstance().listeners).remove(request.url);
				} catch (Exception e) {
				}
				return;
			}

			case 1: {
				try {
					DismissCallback.getInstance().getDownload(request.url).onError(action);
					((Map) DismissCallback.getInstance().listeners).remove(request.url);
				} catch (Exception e) {
				}
				return;
			}

			default: {
				try {
					DismissCallback.getInstance().getDownload(request.url).onError(action);
					((Map) DismissCallback.getInstance().listeners).remove(request.url);
				} catch (Exception e) {
				}
			}
		}
	}

	public CacheRequestRunnable(FileDownloader request, int action) {
		this.action = action;
		this.request = request;
	}
}
