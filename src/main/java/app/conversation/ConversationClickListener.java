/*
 * Click handler for the conversation screen whose effect is chosen by action. Action 0 finishes
 * the activity with result -1, which is Activity.RESULT_OK. Every other action opens
 * ComposeReplyActivity and forwards the message extra from the activity's launching intent.
 */
package app.conversation;

import android.content.Intent;
import android.view.View;

import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity;
import com.melvinia.beacon.internal.presentation.ui.reply.ComposeReplyActivity;

public final class ConversationClickListener implements View.OnClickListener {

    public final int action;

    public final ConversationActivity activity;

    public ConversationClickListener(ConversationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String defaultMessage = "";
        final ConversationActivity activity = this.activity;
        switch (this.action) {

            case 0: {
                int ignored = ConversationActivity.n;
                // The result is set before finish so the calling activity receives it.
                activity.setResult(-1);
                activity.finish();
                return;
            }

            case 1: {
                int ignored = ConversationActivity.n;
                String stringExtra = activity.getIntent().getStringExtra("com.melvinia.beacon.ui.EXTRA_MESSAGE");
                // A missing extra becomes the empty string, so the reply screen always gets a
                // non-null message.
                String message = stringExtra != null ? stringExtra : defaultMessage;
                Intent intent = new Intent(activity, ComposeReplyActivity.class);
                intent.putExtra("com.melvinia.beacon.ui.EXTRA_MESSAGE", message);
                // The activity is started for a result with request code 99, and whatever reads
                // that result has to match 99.
                activity.startActivityForResult(intent, 99);
                return;
            }

            // Any action other than 0 and 1 behaves exactly like 1.
            default: {
                int ignored = ConversationActivity.n;
                String stringExtra = activity.getIntent().getStringExtra("com.melvinia.beacon.ui.EXTRA_MESSAGE");
                String message = stringExtra != null ? stringExtra : defaultMessage;
                Intent intent = new Intent(activity, ComposeReplyActivity.class);
                intent.putExtra("com.melvinia.beacon.ui.EXTRA_MESSAGE", message);
                activity.startActivityForResult(intent, 99);
                return;
            }
        }
    }
}
