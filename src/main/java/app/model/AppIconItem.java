/*
 * Holds one app entry for display: its icon, label and subtitle, plus a selection flag that starts
 * out false.
 */
package app.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public final class AppIconItem implements Serializable {
    public final Drawable icon;
    public final String label, subtitle;
    /** The app's package name, which subtitle holds. */
    public final String packageName;
    /**
     * The only non-final field, so it is the one value callers can change after construction.
     */
    public boolean selected;

    public AppIconItem(Drawable icon, String label, String subtitle) {
        this.icon = icon;
        this.label = label;
        this.subtitle = subtitle;
        this.packageName = subtitle;
        this.selected = false;
    }
}
