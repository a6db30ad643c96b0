package app.util;

import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * Shows a loaded avatar as a circle.
 */
public final class ImageTransformation extends CircleBitmapDisplayer {
}
