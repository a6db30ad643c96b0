package dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Holds the dialog the plan screen shows while its plans load, so that it can be dismissed once
 * they are there.
 */
public final class PlanDialogHolder {
    static PlanDialogHolder instance;
    public static DialogFragment dialogFragment;

    public static synchronized PlanDialogHolder getInstance() {
        if (instance == null) {
            instance = new PlanDialogHolder();
        }
        return instance;
    }
}
