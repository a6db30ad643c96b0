package reviewservice;

import android.app.PendingIntent;

/** What the review service answers: the flow to launch, or noOp when nothing is to be shown. */
public final class ReviewInfoData {
    public final PendingIntent confirmationIntent;
    public final boolean noOp;

    public ReviewInfoData(PendingIntent confirmationIntent, boolean noOp) {
        this.confirmationIntent = confirmationIntent;
        this.noOp = noOp;
    }
}
