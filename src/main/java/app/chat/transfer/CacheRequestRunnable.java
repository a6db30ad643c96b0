package app.chat.transfer;

import download.DismissCallback;

import java.util.Map;

/**
 * Action 0 cancels the request for the downloader's URL and any other value starts it. The URL
 * leaves the pending map only if that call did not throw. Failures, including a missing request,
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
					DismissCallback.getInstance().getRequest(request.url).cancel();
					((Map) DismissCallback.getInstance().pending).remove(request.url);
				} catch (Exception e) {
				}
				return;
			}

			case 1: {
				try {
					DismissCallback.getInstance().getRequest(request.url).start();
					((Map) DismissCallback.getInstance().pending).remove(request.url);
				} catch (Exception e) {
				}
				return;
			}

			default: {
				try {
					DismissCallback.getInstance().getRequest(request.url).start();
					((Map) DismissCallback.getInstance().pending).remove(request.url);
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
