package app.navigation;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.internal.NavigationMenuPresenter;

/** The navigation view's menu presenter, keeping its menu and the list's adapter. */
public final class NavigationPresenter extends NavigationMenuPresenter {
    public MenuBuilder menu;
    public final NavigationMenuAdapter menuAdapter = new NavigationMenuAdapter();

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        super.initForMenu(context, menu);
        this.menu = menu;
    }

    public void updateMenuView() {
        updateMenuView(false);
    }
}
