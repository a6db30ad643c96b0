package com.zoho.desk.asap.common.activities;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.ZDeskEvents;

/**
 * Base of the portal screens: the portal theme, the toolbar progress, the keyboard state, errors
 * shown to the user and the events the screens report.
 */
public abstract class DeskBaseActivity extends AppCompatActivity {

    public int fragmentContainerId;
    public View toolbarProgressbar;
    public View contentLayout;
    public boolean isKeyboardShown;
    public int lastContentHeight;

    @Override
    public void onCreate(Bundle bundle) {
        DeskCommonUtil.getInstance().checkAndSetTheme(this);
        super.onCreate(bundle);
    }

    public void checkAndHideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void onShowKeyboard(int keyboardHeight) {
    }

    public void onHideKeyboard() {
    }

    public void retry() {
    }

    /**
     * Shows or hides the spinning progress in the toolbar.
     */
    public void showToolbarProgress(boolean show) {
        if (toolbarProgressbar == null) {
            return;
        }
        toolbarProgressbar.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(toolbarProgressbar, "alpha", show ? 0f : 1f, show ? 1f : 0f);
        animator.addListener(new ToolbarProgressAnimatorListener(this, show));
        animator.start();
    }

    public String getLocalisedString(int resId, Object... args) {
        return DeskCommonUtil.getInstance().getLocalisedString(this, resId, args);
    }

    public void handleError(ZDPortalException exception) {
        handleError(exception, true);
    }

    public void handleError(ZDPortalException exception, boolean showToast) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(exception.getErrorCode() + " " + exception.getErrorMsg());
        if (showToast) {
            Toast.makeText(this, exception.getErrorCode() == 101 ? getString(R.string.DeskPortal_Nonetwork_msg) : getString(R.string.DeskPortal_Errormsg_general), Toast.LENGTH_SHORT).show();
        }
    }

    public void triggerAnEvent(ZDeskEvents.ScreenName screenName, ZDeskEvents.Event event, ZDeskEvents.SourceOfTheEvent source, ZDeskEvents.ActionName actionName, String data, String extra) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(screenName + " " + event + " " + source + " " + actionName + " " + data + " " + extra);
    }
}
