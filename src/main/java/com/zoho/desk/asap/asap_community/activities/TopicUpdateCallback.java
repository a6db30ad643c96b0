/*
 * Turns the result of updating a community topic into the activity's outcome, much like the add
 * callback. An exception shows the update-failure message and is passed to the activity; otherwise
 * it logs the same new-topic submit event, shows the update toast and returns the data as JSON
 * with isEdited true. The activity is finished in every case.
 */
package com.zoho.desk.asap.asap_community.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.common.utils.ZDeskEvents;

public final class TopicUpdateCallback implements Observer<DeskModelWrapper> {
    public final AddEditTopicActivity activity;

    public TopicUpdateCallback(AddEditTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable DeskModelWrapper model) {

        // Any wrapper without an exception counts as success, even with no data.
        if (model.getException() != null) {
            AddEditTopicActivity.showUpdateError(activity, R.string.DeskPortal_Toastmsg_topic_update_failure);
            activity.handleError(model.getException());
        } else {
            activity.triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_NEW_TOPIC, ZDeskEvents.Event.CLICK, activity.analyticsId, ZDeskEvents.ActionName.COMMUNITY_ADD_TOPIC_SUBMIT, null, null);
            Toast.makeText(activity, activity.getString(R.string.DeskPortal_Toastmsg_topic_update_success), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // A null data value is serialised by Gson as the text "null", so the caller then
            // receives that string under "topic".
            intent.putExtra("topic", new com.google.gson.Gson().toJson(model.getData()));
            // Position is fixed at 0 and isEdited is true, which marks this result as an edit.
            intent.putExtra("position", 0);
            intent.putExtra("isEdited", true);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        // Finishes after both branches, so a failed update also closes the screen.
        activity.finish();
    }
}
