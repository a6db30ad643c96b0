package support.menu;

/** A menu popup shown as a list (MenuPopupBase is one); nothing calls it through this type. */
public interface MenuItemSelectListener {
}
