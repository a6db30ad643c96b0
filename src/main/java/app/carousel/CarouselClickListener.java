/*
 * Handles the carousel activity's buttons by action code: 0 confirms the selection, and any other
 * code closes the activity without setting a result.
 */
package app.carousel;

import android.content.Intent;
import android.view.View;

import com.zoho.desk.conversation.carousel.ZDCarouselActivity;

public final class CarouselClickListener implements View.OnClickListener {

    public final int action;
    public final ZDCarouselActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                String selectedId = this.activity.getSelectedValues();

                // With nothing selected the click does nothing and the activity stays open.
                if (selectedId.isEmpty()) {
                } else {
                    this.activity.message
                            .getChat()
                            .setValue(selectedId);
                    Intent intent = new Intent();
                    intent.putExtra("message", this.activity.message);
                    // -1 is Activity.RESULT_OK; the caller receives the message, with its chat
                    // value set to the selected values, under the key message.
                    this.activity.setResult(-1, intent);
                    this.activity.finish();
                }
                return;
        case 1:
                this.activity.finish();
                break;
        default:
                this.activity.finish();
                return;
        }
    }

    public CarouselClickListener(ZDCarouselActivity zDCarouselActivity, int i5) {
        this.action = i5;
        this.activity = zDCarouselActivity;
    }

}
