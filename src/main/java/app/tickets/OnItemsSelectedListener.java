/*
 * Callback that receives the per-item selection flags, indexed by adapter position.
 */
package app.tickets;

public interface OnItemsSelectedListener {
    void onItemsSelected(boolean[] selected);
}
