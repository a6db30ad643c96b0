/*
 * Pairs a name with an optional bitmap as a fixed value. Two instances are equal only when their
 * hash codes match and their names are equal.
 */
package app.util2;

import android.graphics.Bitmap;

public final class NamedBitmap {

    public final String name;
    public final Bitmap bitmap;

    public NamedBitmap(final String name, final Bitmap bitmap) {
        this.name = name;
        this.bitmap = bitmap;
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NamedBitmap)) {
            return false;
        }
        // The hash adds in the bitmap's hash, so two equal names with different bitmaps compare
        // unequal unless the sums happen to match.
        if (hashCode() != obj.hashCode()) {
            return false;
        }
        if(((NamedBitmap) obj).name.equals(this.name)){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int bitmapHashCode = 0;
        if (bitmap != null) {
            bitmapHashCode = (bitmap.hashCode());
        }
        // A null bitmap counts as 0. The name must not be null, or this line throws a
        // NullPointerException.
        return name.hashCode() + bitmapHashCode;
    }
}
