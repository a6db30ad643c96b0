package support.menu;

import android.widget.BaseAdapter;

/** The list adapter of a menu popup: it lists the items of adapterMenu, which runs the clicked one. */
public abstract class ComponentImpl extends BaseAdapter {
    public OptionsMenu adapterMenu;
}
