/*
 * Holds a Uri and a Bitmap.Config; the constructor fixes b at zero and leaves list c and priority
 * e unset.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

public final class z_2 {
    public ArrayList c;

    public final int b;
    public final Uri a;
    public final Bitmap.Config d;
    public Picasso.Priority e;

    public z_2(Uri uri, Bitmap.Config config) {
        this.a = uri;
        this.b = 0;
        this.d = config;
    }
}
