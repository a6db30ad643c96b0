/*
 * Holds the given list as items by reference, without copying it.
 */
package app.ui4;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {
    public final List<?> items;

    public ItemList(ArrayList<?> list) {
        this.items = list;
    }
}
