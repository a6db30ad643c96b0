/*
 * A dialog button listener that does nothing, so any dismissal is left to the dialog itself.
 */
package com.zoho.desk.asap.common.activities;

import android.content.DialogInterface;

public final class DismissDialogClickListener
    implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
