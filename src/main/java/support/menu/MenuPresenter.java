package support.menu;

import android.content.Context;

/** A presenter of an OptionsMenu, as the menu popups (MenuPopupBase) are: sub-menus, setup, action items. */
public interface MenuPresenter {
    boolean onSubMenuSelected(FileAttachmentViewHolder subMenu);

    void initForMenu(Context context, OptionsMenu menu);

    int getId();

    boolean flagActionItems(FileAttachmentViewHolder subMenu);
}
