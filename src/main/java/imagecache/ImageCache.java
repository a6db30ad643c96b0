/*
 * Declares a String-keyed store of Bitmap objects with get, put, remove and a view of all values.
 */
package imagecache;

import android.graphics.Bitmap;

import java.util.Collection;

public interface ImageCache {
   Bitmap get(String key);

   boolean put(String key, Bitmap bitmap);

   Bitmap remove(String key);

   Collection values();
}
