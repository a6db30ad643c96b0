/*
 * A dialog cancel listener that puts the stored text back into the host fragment's input field
 * through ChatFragment.setTextWithCursor; both kind branches do the same thing.
 */
package app.chat.ui3;

import android.content.DialogInterface;

public final class CancelAction implements DialogInterface.OnCancelListener {
    public final int kind;
    public final ChatFragment host;
    /**
     * The text restored on cancel, fixed at construction.
     */
    public final String text;

    public CancelAction(ChatFragment chatFragment, String str, int i) {
        this.kind = i;
        this.host = chatFragment;
        this.text = str;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ChatFragment.setTextWithCursor(this.host.binding.inputField, this.text);
                return;
            default:
                ChatFragment.setTextWithCursor(this.host.binding.inputField, this.text);
                return;
        }
    }
}
