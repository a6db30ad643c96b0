/*
 * Dismiss listener whose type picks the reaction. Type 0 ignores the dismissal. Type 1 finishes
 * the activity of the ChatFragment held by the target. Any other type reports request code 301,
 * result code 0 and null data to the host's fragment.
 */
package app.chat.ui3;

import android.content.DialogInterface;

import androidx.leanback.widget.d0_2;

import dialogs.ChatDialogHost;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public DismissHandler(Object object, int type) {
        this.target = object;
        this.type = type;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0: {
                break;
            }
            case 1: {
                ((ChatFragment)((d0_2)this.target).e).getActivity().finish();
                break;
            }
            default: {
                ((ChatFragment)((ChatDialogHost)this.target).fragment).onActivityResult(301, 0, null);
                return;
            }
        }
    }
}
