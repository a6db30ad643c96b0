package dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog whose behavior its callers set up before showing it. keepExpanded keeps
 * the sheet fully open (no collapsed step), exitDialog makes it slide away when dismissed.
 */
public class ActionDialog extends BottomSheetDialog {
    public BottomSheetBehavior behavior;
    public boolean keepExpanded;
    public boolean exitDialog;
    /** Whether back and an outside touch may cancel it; an outside touch only while the last is set (ViewClickDispatcher kind 8). */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean canceledOnTouchOutsideSet;

    public ActionDialog(Context context) {
        super(context);
    }

    public ActionDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel) {
            cancelable = true;
        }
        canceledOnTouchOutside = cancel;
        canceledOnTouchOutsideSet = true;
    }

    public void ensureBehavior() {
        behavior = getBehavior();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setDismissWithAnimation(exitDialog);
        if (keepExpanded) {
            getBehavior().setSkipCollapsed(true);
            getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
