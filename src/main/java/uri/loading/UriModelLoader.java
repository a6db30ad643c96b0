package uri.loading;

import android.net.Uri;

/**
 * Tells whether a loader takes image data from a URI.
 */
public interface UriModelLoader {
    boolean canHandle(Uri uri);
}
