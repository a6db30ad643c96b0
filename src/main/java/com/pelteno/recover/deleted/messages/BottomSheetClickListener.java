/*
 * Cancels the ActionDialog it was built with; the action value only decides whether the dialog
 * reference is checked for null first.
 */
package com.pelteno.recover.deleted.messages;

import android.view.View;

import java.util.ArrayList;

import dialogs.ActionDialog;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final  ActionDialog dialog;


    @Override
    public final void onClick(View view) {

     switch  (action) {
        case 0 :
            ActionDialog bottomSheetDialog = dialog;
            int i = AddKeywordsActivity.DEFAULT_VALUE;
            // A null dialog fails here with a message naming the parameter.
            Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
            bottomSheetDialog.cancel();
            return;
         default:
                 ArrayList itemList = MainActivity.installedApps;
                 // Other actions cancel directly.
                 dialog.cancel();

      }

    }

    public BottomSheetClickListener(ActionDialog dialog,int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
