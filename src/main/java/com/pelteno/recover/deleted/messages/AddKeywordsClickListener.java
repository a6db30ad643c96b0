/*
 * Handles two kinds of clicks on the keyword screen, chosen by the action value given at
 * construction: action 0 builds and shows a bottom-sheet editor whose save and cancel buttons get
 * their own listeners, and any other action runs the activity's back handling.
 */
package com.pelteno.recover.deleted.messages;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import dialogs.ActionDialog;
import keywords.KeywordSaveClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class AddKeywordsClickListener implements View.OnClickListener {
    public final int action;
    public final  AddKeywordsActivity activity;

    @Override
    public final void onClick(View view) {

        switch  (action) {

            case 0:
                AddKeywordsActivity addKeywordsActivity =activity;
                int i = AddKeywordsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(addKeywordsActivity, "this$0");
                // A new dialog is built on every click, so repeated taps each create and show a
                // separate sheet.
                ActionDialog bottomSheetDialog = new ActionDialog(addKeywordsActivity, R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(R.layout.bottom_sheet);
                bottomSheetDialog.keepExpanded = true;
                Window window = bottomSheetDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(addKeywordsActivity.getResources().getColor(R.color.transparent)));
                }
                // ensureBehavior runs only when behavior is null, so setState below has an object
                // to act on.
                if (bottomSheetDialog.behavior == null) {
                    bottomSheetDialog.ensureBehavior();
                }

                bottomSheetDialog.behavior.setState(3);
               Window window1 = bottomSheetDialog.getWindow();
                if (window1 != null) {
                    window1.setSoftInputMode(16);
                }
                // Each lookup can return null if the layout lacks that id; the two buttons are
                // guarded below, but the edit text and radio group are passed on as found.
                View saveButton = bottomSheetDialog.findViewById(R.id.saveButton);
                View cancelButton = bottomSheetDialog.findViewById(R.id.sheetCancel);
                TextView sheetEditText = (TextView) bottomSheetDialog.findViewById(R.id.sheetEditText);
                RadioGroup radioGroup = (RadioGroup) bottomSheetDialog.findViewById(R.id.radioGroup);

               if (cancelButton != null) {
                    // Selector 0 of BottomSheetClickListener cancels this dialog.
                    cancelButton.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog,0));
                }
                if (saveButton != null) {
                    // Save receives the edit text, the activity, the radio group and this dialog,
                    // with selector 1.
                    saveButton.setOnClickListener(new KeywordSaveClickListener(
                            sheetEditText, addKeywordsActivity,radioGroup,bottomSheetDialog,1));
                }
                bottomSheetDialog.show();
                return;
            default:
                AddKeywordsActivity addKeywordsActivity1 = activity;
                int i1 =AddKeywordsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(addKeywordsActivity1, "this$0");

                // Any action other than 0, such as 1, ends here.
                addKeywordsActivity1.onBackPressed();
                return;


        }

    }
    public AddKeywordsClickListener(AddKeywordsActivity activity,int action) {
        this.action = action;
        this.activity = activity;


    }
}
