/*
 * Static bridges that read a MediaDescription's media URI directly and set one on a builder
 * through BuilderHelper.
 */
package android.support.v4.media;

import a1.BuilderHelper;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaDescriptionHelper {
    public static Uri getMediaUri(MediaDescription mediaDescription) {
        return mediaDescription.getMediaUri();
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        BuilderHelper.setMediaUri(builder, uri);
    }
}
