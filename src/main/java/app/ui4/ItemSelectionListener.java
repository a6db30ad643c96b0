/*
 * Callback for the item a user selects; ClickHandler kind 1 calls it.
 */
package app.ui4;

import items.SelectableItem;

public interface ItemSelectionListener {
    void onItemSelected(SelectableItem selectableItem);
}
