package androidx.appcompat.widget;

import android.view.MenuItem;

/** Told the item picked in a popup menu; answers whether it was handled. */
public interface r2_2 {
    boolean onMenuItemClick(MenuItem item);
}
