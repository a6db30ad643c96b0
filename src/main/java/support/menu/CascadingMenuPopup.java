package support.menu;

/** A menu popup that opens sub-menus beside it; MenuPopupBase runs its items with flag 4. */
public abstract class CascadingMenuPopup extends MenuPopupBase {
}
