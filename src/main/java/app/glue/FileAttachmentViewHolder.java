package app.glue;

import android.view.ViewGroup;

/**
 * The navigation menu's presenter: its menu view and header, and the top inset that pads the menu
 * while the header is empty.
 */
public final class FileAttachmentViewHolder {
    public ViewGroup menuView;
    public ViewGroup headerLayout;
    public int topInset;
    public boolean applyTopInset = true;
}
