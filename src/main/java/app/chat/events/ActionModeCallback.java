/*
 * Supplies an ActionMode callback bound to one rich text editor, which lets the mode be created
 * and prepared and resets the editor's l field to null when the mode ends.
 */
package app.chat.events;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.zoho.desk.richtexteditorjava.ZDRichTextEditor;

public final class ActionModeCallback implements ActionMode.Callback {
    public final ZDRichTextEditor that;

    public ActionModeCallback(ZDRichTextEditor editor) {
        this.that = editor;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Focus leaves the editor each time the mode is prepared, and true reports the menu as
        // prepared.
        this.that.clearFocus();
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Returning false leaves every menu item click unhandled by this callback.
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode actionMode) {
        this.that.l = null;
    }
}
