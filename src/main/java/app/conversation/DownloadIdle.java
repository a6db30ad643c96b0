/*
 * Result object with no data, shared as one singleton instance.
 */
package app.conversation;

import app.article2.ScreenResult;

public final class DownloadIdle extends ScreenResult {
    public static final DownloadIdle INSTANCE = new DownloadIdle();
}
