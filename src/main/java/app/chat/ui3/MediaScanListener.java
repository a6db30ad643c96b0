/*
 * Receives media-scan completion callbacks and ignores them; the constructor's int argument is not
 * kept.
 */
package app.chat.ui3;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(int i) {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
