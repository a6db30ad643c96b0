/*
 * Handles three clicks on the chat history screen, chosen by the code passed in. Code 0 opens the
 * sort dialog, code 1 logs an event and opens the notification-listener settings with request code
 * 500, which ChatHistoryFragment.onActivityResult checks, and any other code only logs a
 * search-bar event.
 */
package app.ui6;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.ArrayList;

import app.ui3.DialogClickListener;
import androidx.appcompat.app.AlertDialog;

import analytics.Analytics;

public final class NotificationClickListener implements View.OnClickListener {
    public final int action;
    public final ChatHistoryFragment fragment;

    public NotificationClickListener(ChatHistoryFragment fragment, int defaultSource) {
        this.action = defaultSource;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultSource = this.action;
        ChatHistoryFragment chatHistoryFragment = this.fragment;
        switch (defaultSource) {
            case 0:
                ArrayList arrayList = chatHistoryFragment.notifications;
                // A null list is not treated as empty, so the dialog still opens before anything
                // has been loaded.
                if ((arrayList != null && arrayList.isEmpty()) == true) {
                    Toast.makeText(chatHistoryFragment.getContext(), "You don't have any notifications to sort", Toast.LENGTH_LONG).show();
                    return;
                }
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(chatHistoryFragment.getContext());
                alertBuilder.setTitle("Choose an option");
                View dialogView = LayoutInflater.from(chatHistoryFragment.getContext()).inflate(2131624541, null);
                RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(2131429039);
                RadioButton radioButton = (RadioButton) dialogView.findViewById(2131427556);
                RadioButton radioButton2 = (RadioButton) dialogView.findViewById(2131427917);
                // The button for the current sortOrder starts checked, so pressing OK without
                // changing it leaves the list as it is.
                if (chatHistoryFragment.sortOrder.equals("asc")) {
                    radioButton.setChecked(true);
                } else {
                    radioButton2.setChecked(true);
                }
                alertBuilder.setView(dialogView);
                // OK hands the radio group to code 0 of ActionDialogClickListener, which reads the
                // checked id and reverses the list only when needed.
                alertBuilder.setPositiveButton("OK", new ActionDialogClickListener(0, chatHistoryFragment, radioGroup));
                alertBuilder.setNegativeButton("Cancel", new DialogClickListener(chatHistoryFragment, 3));
                alertBuilder.create().show();
                return;
            case 1:
                int accessSource = ChatHistoryFragment.DEFAULT_SOURCE;
                chatHistoryFragment.getClass();
                Analytics.getInstance().getClass();
                Analytics.logEvent("event_app_onboarding_notifications_access_click", chatHistoryFragment.logTag, "event_app_notifications_access_click");
                // Request code 500 ties the return from settings to the reload check in
                // onActivityResult.
                chatHistoryFragment.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 500);
                return;
            default:
                int searchSource = ChatHistoryFragment.DEFAULT_SOURCE;
                chatHistoryFragment.getClass();
                Analytics.getInstance().getClass();
                Analytics.logEvent("event_notification_screen_search_bar_clicked", chatHistoryFragment.logTag, "notification screen search bar pressed");
                return;
        }
    }
}
