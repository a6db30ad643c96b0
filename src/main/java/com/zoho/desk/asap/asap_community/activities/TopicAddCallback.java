/*
 * Turns the result of adding a community topic into the activity's outcome. An exception shows a
 * failure message and is passed to the activity; data logs a topic-submit event with the
 * activity's analyticsId, shows a success toast and returns the topic as JSON in a RESULT_OK
 * intent. The activity is finished in every case, including errors and when neither field is set.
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

public final class TopicAddCallback implements Observer<DeskModelWrapper> {

    public final AddEditTopicActivity activity;

    public TopicAddCallback(AddEditTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable DeskModelWrapper model) {

        // Unlike the comment callback, the error branch falls through to finish, so the screen
        // closes on failure too.
        if (model.getException() != null) {
            AddEditTopicActivity.showAddError(activity, R.string.DeskPortal_Toastmsg_topic_added_failure);
            activity.handleError(model.getException());
        } else if (model.getData() != null) {
            activity.triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_NEW_TOPIC, ZDeskEvents.Event.CLICK, activity.analyticsId, ZDeskEvents.ActionName.COMMUNITY_ADD_TOPIC_SUBMIT, null, null);
            Toast.makeText(activity, activity.getString(R.string.DeskPortal_Toastmsg_topic_added_success), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // Plain Gson serialisation of the returned data; the caller reads it under the "topic"
            // key.
            intent.putExtra("topic", new com.google.gson.Gson().toJson(model.getData()));
            // A new topic always reports position 0 and isEdited false.
            intent.putExtra("position", 0);
            intent.putExtra("isEdited", false);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        // With no exception and no data nothing is set, so the activity finishes without a result.
        activity.finish();
    }
}
