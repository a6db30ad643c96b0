/*
 * Callback contract for support action modes starting and finishing, and for a window's request to
 * start one.
 */
package app.ui5;

import androidx.appcompat.view.ActionMode;

public interface ActionModeListener {
    public void onSupportActionModeFinished(ActionMode mode);

    public void onSupportActionModeStarted(ActionMode mode);

    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback request);
}
