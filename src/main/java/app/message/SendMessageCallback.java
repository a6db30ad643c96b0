/*
 * One-argument callback bound to an activity and an action id. Id 0 takes an AttachmentItem,
 * parses its originalUri into a Uri and opens it through ActivityUtils.openUri. Any other id takes
 * a file name string and dispatches a DeleteAttachment event for it through activity.y(). The
 * argument is cast without a type check, so the caller must pass the type that matches the id, or
 * a ClassCastException follows. Both branches return Unit.
 */
package app.message;

import android.net.Uri;

import com.melvinia.beacon.internal.presentation.ui.message.SendMessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.AttachmentItem;
import kotlin.jvm.internal.Intrinsics;
import views.ActivityUtils;

public final class SendMessageCallback extends Lambda implements Function1 {
    public final int actionId;
    public final SendMessageActivity activity;

    @Override
    public final Object invoke(Object obj) {
        int actionId = this.actionId;
        SendMessageActivity activity = this.activity;
        switch (actionId) {
            case 0:
                AttachmentItem attachmentItem = (AttachmentItem) obj;
                Intrinsics.checkNotNullParameter(attachmentItem, "attachment");
                Uri uri = Uri.parse(attachmentItem.originalUri);
                Intrinsics.checkNotNullExpressionValue(uri, "attachment.getOriginalUriAsUri()");
                int sendMessageId = SendMessageActivity.l;
                activity.getClass();
                ActivityUtils.openUri(activity, uri);
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "attachmentState");
                // The string is checked for null before the event is built, and DeleteAttachment's
                // constructor checks it again.
                activity.y().dispatch(new DeleteAttachment(str));
                return Unit.INSTANCE;
        }
    }

    public SendMessageCallback(SendMessageActivity sendMessageActivity, int i) {
        // super(1) sets the lambda's arity to one, matching Function1.
        super(1);
        this.actionId = i;
        this.activity = sendMessageActivity;
    }
}
