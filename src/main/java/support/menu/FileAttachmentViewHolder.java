package support.menu;

/** A sub-menu as a MenuPresenter is handed it; the menu popups read nothing of it. */
public final class FileAttachmentViewHolder {
}
