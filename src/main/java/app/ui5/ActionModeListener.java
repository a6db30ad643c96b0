package app.ui5;

import actionmode.ActionModeCallback;
import actionmode.ActionModeRequest;

/**
 * Receives the start and end of a support action mode and may supply the mode when a window starts
 * one.
 */
public interface ActionModeListener {
    public void onSupportActionModeFinished(ActionModeCallback mode);

    public void onSupportActionModeStarted(ActionModeCallback mode);

    public ActionModeCallback onWindowStartingSupportActionMode(ActionModeRequest request);
}
