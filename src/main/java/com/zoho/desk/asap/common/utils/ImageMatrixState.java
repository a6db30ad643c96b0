/*
 * Immutable holder that groups a minimum, a middle and a maximum scale with an ImageView scale
 * type, so all four travel as one value.
 */
package com.zoho.desk.asap.common.utils;

import android.widget.ImageView;

public final class ImageMatrixState {

    public final float minScale;
    public final float midScale;
    public final float maxScale;
    public final ImageView.ScaleType scaleType;

    public ImageMatrixState(float minScale, float midScale, float maxScale,
        ImageView.ScaleType scaleType) {

        this.minScale = minScale;
        this.midScale = midScale;
        this.maxScale = maxScale;
        this.scaleType = scaleType;
    }
}
