/*
 * Forwards a dialog's dismissal to the fragment's onActivityResult as a cancelled result
 * (resultCode 0, RESULT_CANCELED) with null data, choosing the request code by variant.
 */
package app.chat.ui3;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final ChatFragment fragment;

    public DialogDismissListener(ChatFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ChatFragment formFragment = this.fragment;
        // Variant 0 passes request code 302, variant 1 does nothing, and any other value passes
        // 305.
        switch (this.variant) {
            case 0:
                formFragment.onActivityResult(301 + 1, 0, null);
                return;
            case 1:
                return;
            default:
                formFragment.onActivityResult(304 + 1, 0, null);
                return;
        }
    }
}
