/*
 * Adjusts a dialog's buttons when it is shown, since that is when AlertDialog.getButton can return
 * them. With kind 0 the positive button's view click listener is replaced by a ViewClickDispatcher
 * built with this listener and 14, which takes the place of the dialog's own handling of that
 * button. With any other kind the negative and positive buttons are tinted with colorPrimary
 * resolved against the given context, and the positive button's text is not forced to capitals.
 */
package com.zoho.desk.asap.asap_community.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.zoho.livechat.android.R;

import app.ui5.ViewClickDispatcher;
import app.chat.model.ThemeUtils;

/**
 * kind picks the behaviour. With 0, dialog must be an androidx.appcompat.app.AlertDialog. With any other value,
 * dialog must be an android.app.AlertDialog and context a Context, or the casts fail.
 */
public final class DialogButtonColorListener implements DialogInterface.OnShowListener {
    public final Object target;
    public final Dialog dialog;
    public final Object context;
    public final int kind;

    public DialogButtonColorListener(Object target, Dialog dialog, Object context, int kind) {
        this.target = target;
        this.dialog = dialog;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Only 0 is special; every other kind value takes the tinting branch.
        switch (this.kind) {
            case 0: {
                ((androidx.appcompat.app.AlertDialog) this.dialog).getButton(-1).setOnClickListener(new ViewClickDispatcher(this, 14));
                break;
            }
            default: {
                AlertDialog alert = (AlertDialog) this.dialog;
                TextView negativeBtn = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                // Both buttons are coloured from this single attribute.
                int _posTextColorAttr = R.attr.colorPrimary;
                negativeBtn.setTextColor(ThemeUtils.getAttrColor(_posTextColorAttr, (Context) this.context));
                TextView positiveBtn = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveBtn.setTextColor(ThemeUtils.getAttrColor(_posTextColorAttr, (Context) this.context));
                // Only the positive button has all-caps turned off; the negative keeps its default
                // style.
                positiveBtn.setAllCaps(false);
                break;
            }
        }
    }
}
