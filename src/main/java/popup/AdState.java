package popup;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.Toolbar;

import support.menu.MenuCallback;
import support.menu.OptionsMenu;

/** An options popup anchored to a view: the menu's items are added by the caller, clicks go to clickListener. */
public final class AdState {
    public final Context context;
    public final View anchor;
    public final OptionsMenu menu;
    public Toolbar.OnMenuItemClickListener clickListener;

    public AdState(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        this.menu = new OptionsMenu(context);
        this.menu.callback = new MenuCallback() {
            @Override
            public boolean onMenuItemSelected(OptionsMenu menu, MenuItem item) {
                return clickListener != null && clickListener.onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(OptionsMenu menu) {
            }
        };
    }

    public void show() {
        new MenuPopupHelper(context, menu, anchor).show();
    }
}
