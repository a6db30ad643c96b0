package app.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public final class AppIconItem implements Serializable {
    public final Drawable icon;
    public final String label, subtitle;
    /**
     * The only mutable field; every new item starts unselected.
     */
    public boolean selected;

    public AppIconItem(Drawable icon, String label, String subtitle) {
        this.icon = icon;
        this.label = label;
        this.subtitle = subtitle;
        this.selected = false;
    }
}
