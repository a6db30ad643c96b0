package editing;

import app.chat.events.ChatEventHandler;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;

/**
 * The ticket form's description editor: each change of the page's content becomes the form's
 * description (AddEditTicketActivity.M), which the form sends.
 */
public final class DescriptionEditListener implements ChatEventHandler {
    public final AddEditTicketActivity activity;

    public DescriptionEditListener(AddEditTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotify(String content) {
        activity.M = content;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onArticle(String content) {
        activity.M = content;
    }
}
