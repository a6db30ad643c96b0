package app.chat.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zoho.livechat.android.R;

import java.util.ArrayList;

import app.ui5.AlertDialogHolder;

/**
 * The lines a log request would send (ViewClickDispatcher kind 28), shown for the visitor to send
 * (listener with BUTTON_POSITIVE) or keep.
 */
public final class OptionsListDialog {
    public final RelativeLayout contentLayout;
    public final AlertDialogHolder dialog;
    public final TextView itemsView;

    public OptionsListDialog(Activity activity, DialogInterface.OnClickListener listener) {
        contentLayout = new RelativeLayout(activity);
        ScrollView scroll = new ScrollView(activity);
        itemsView = new TextView(activity);
        scroll.addView(itemsView);
        contentLayout.addView(scroll);
        dialog = new AlertDialogHolder(activity);
        dialog.controller.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.livechat_messages_email_send), listener);
        dialog.controller.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.livechat_requestlog_negative_button), null);
    }

    public void setItems(ArrayList items) {
        StringBuilder text = new StringBuilder();
        for (Object item : items) {
            text.append(item).append('\n');
        }
        itemsView.setText(text);
    }
}
