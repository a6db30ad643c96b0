/*
 * Performs one of two UI steps on a reply editor activity, chosen by the action code. Code 0
 * focuses the content field and asks for the soft keyboard. Any other code hides the keyboard,
 * shows the loader and hides the activity's other views.
 */
package com.zoho.desk.asap.common.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class AddEditReplyRunnable implements Runnable {

    public final int action;
    public final AddEditReplyBaseActivity activity;

    public AddEditReplyRunnable(AddEditReplyBaseActivity activity, int action){
        this.action=action;
        this.activity=activity;
    }

    @Override
    public void run() {
        switch(action){
            case 0:
                // The keyboard is requested only when the content view actually takes focus,
                // because showSoftInput works on the focused view.
                if(activity.content.requestFocus()){
                    InputMethodManager imm=(InputMethodManager)activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(activity.content, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            default:
                // Hiding the keyboard needs a window token, so it is skipped when nothing has
                // focus. The loader and view hiding still run in that case.
                View v=activity.getCurrentFocus();
                if(v!=null) {
                    InputMethodManager imm=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                activity.addLoader.setVisibility(View.VISIBLE);
                activity.hideAllView(View.GONE);
                break;
        }

    }
}
