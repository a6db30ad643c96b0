package support.menu;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The app's menu: a menu builder that tells its callback about item selections and mode changes.
 * defaultShowAsAction is how new items show in an action bar.
 */
public class OptionsMenu extends MenuBuilder {
    public int defaultShowAsAction;
    public MenuCallback callback;

    public OptionsMenu(Context context) {
        super(context);
        setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return callback != null && callback.onMenuItemSelected(OptionsMenu.this, item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                if (callback != null) {
                    callback.onMenuModeChange(OptionsMenu.this);
                }
            }
        });
    }

    @Override
    protected MenuItem addInternal(int group, int id, int categoryOrder, CharSequence title) {
        MenuItem item = super.addInternal(group, id, categoryOrder, title);
        item.setShowAsAction(defaultShowAsAction);
        return item;
    }

    /** Runs the item's action for a menu popup (MenuPopupBase) that presents this menu. */
    public boolean performItemAction(MenuItem item, MenuPresenter presenter, int flags) {
        return performItemAction(item, flags);
    }

    /** Holds back item changes until resumeUpdates. */
    public void pauseUpdates() {
        stopDispatchingItemsChanged();
    }

    public void resumeUpdates() {
        startDispatchingItemsChanged();
    }
}
