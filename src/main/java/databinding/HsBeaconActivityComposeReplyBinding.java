package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of hs_beacon_activity_compose_reply: root a, attachmentContainerView b, beaconLoading c, errorView d, replyBottomBar e, replyMessage f, replyMessageInputLayout g. */
public final class HsBeaconActivityComposeReplyBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout a;
    public final com.melvinia.beacon.internal.presentation.common.widget.attachment.AttachmentsContainerView b;
    public final com.melvinia.beacon.internal.presentation.common.widget.BeaconLoadingView c;
    public final com.melvinia.beacon.internal.presentation.common.widget.ErrorView d;
    public final com.melvinia.beacon.internal.presentation.common.widget.BeaconComposerBottomBar e;
    public final com.google.android.material.textfield.TextInputEditText f;
    public final com.google.android.material.textfield.TextInputLayout g;

    public HsBeaconActivityComposeReplyBinding(androidx.constraintlayout.widget.ConstraintLayout a, com.melvinia.beacon.internal.presentation.common.widget.attachment.AttachmentsContainerView b, com.melvinia.beacon.internal.presentation.common.widget.BeaconLoadingView c, com.melvinia.beacon.internal.presentation.common.widget.ErrorView d, com.melvinia.beacon.internal.presentation.common.widget.BeaconComposerBottomBar e, com.google.android.material.textfield.TextInputEditText f, com.google.android.material.textfield.TextInputLayout g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
