package com.melvinia.beacon.internal.presentation.common.widget.customfields;

import android.content.DialogInterface;

import com.pelteno.recover.deleted.messages.preview.PreviewActivity;

import app.ui5.ViewClickDispatcher;

/**
 * A dialog button's listener; kind picks the action. Kind 2 is the preview's delete confirmation:
 * the shown file is deleted. Kind 1 is the chat rating's discard-changes confirmation: the form goes
 * and the rating closes unrated, as its skip does.
 */
public final class b_2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                ((app.chat2.RatingChatView) target).getPresenter().dispatch(app.chat2.RatingActionNone.INSTANCE);
                ((app.chat2.RatingChatView) target).getPresenter().dispatch(app.chat2.RatingActionSkip.INSTANCE);
                return;
            case 2:
                ((PreviewActivity) ((ViewClickDispatcher) target).payload).delete();
                return;
            default:
                dialog.dismiss();
        }
    }
}
