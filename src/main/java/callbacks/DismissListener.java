package callbacks;

/** Told when a dialog shown over it has been dismissed. */
public interface DismissListener {
    void onDialogDismissed();
}
