/*
 * Checked exception for a failed image load, with no message or cause.
 */
package imageloader;

// ImageLoading Exception
public final class ImageLoadingException extends Exception {
    public ImageLoadingException() {
    }
}
