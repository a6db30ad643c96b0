package a1;

import android.media.MediaDescription;
import android.net.Uri;

/**
 * Sets what a framework media description builder builds.
 */
public abstract class BuilderHelper {
    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
