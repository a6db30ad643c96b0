package app.chat2;

import android.content.DialogInterface;

import io.fenteno.ext.Fenteno;
import io.fenteno.views.subscriptions.PLYSubscriptionCancellationFragment;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogClickHandler(int options) {
        this.kind = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Kinds 0 and 1 both just dismiss. Kinds 2 and 3 go to Fenteno. Any other kind,
        // including negatives, goes to the cancellation fragment.
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                Fenteno.a(dialog, i);
                break;
            case 3:
                Fenteno.b(dialog, i);
                break;
            default:
                PLYSubscriptionCancellationFragment.s(dialog, i);
                break;
        }
    }

}
