/*
 * Picks the external cache directory when the platform gives one, falls back to internal cache,
 * and makes a "Mobilisten" subfolder there.
 */
package app.chat.transfer;

import android.app.Application;

import java.io.File;

public final class CacheDirectory {
	public File directory;

	public CacheDirectory(Application application) {
		if (application.getExternalCacheDir() != null) {
			directory = application.getExternalCacheDir();
		} else {
			directory = application.getCacheDir();
		}
		directory = new File(directory, "Mobilisten");
		if (!directory.exists()) {
			directory.mkdirs();
		}
	}
}
