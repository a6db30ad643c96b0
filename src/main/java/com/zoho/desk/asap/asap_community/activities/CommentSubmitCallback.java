/*
 * Turns the result of submitting a topic comment into the activity's outcome. On an exception it
 * shows an add-failed or update-failed message, passes the exception to the activity, hides the
 * loader and leaves the activity open. On data it logs a reply-submit event, rebuilds the comment
 * as a CommunityTopicCommentEntity, returns it in a RESULT_OK intent and shows a success toast.
 * The activity is finished in every case except the exception branch, including when neither
 * exception nor data is set, where no result is set.
 */
package com.zoho.desk.asap.asap_community.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.common.utils.ZDeskEvents;

public final class CommentSubmitCallback implements Observer<DeskModelWrapper> {
    public final AddEditTopicCommentActivity activity;

    public CommentSubmitCallback(AddEditTopicCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable DeskModelWrapper model) {

        // An exception takes priority over data; the early return skips finish so the user stays
        // on the form.
        if (model.getException() != null) {
            // Action type 0 picks the add-failed message; any other value picks the update-failed
            // one.
            AddEditTopicCommentActivity.showError(activity, AddEditTopicCommentActivity.getActionType(activity) == 0 ? R.string.DeskPortal_Errormsg_add_comment_failed : R.string.DeskPortal_Toastmsg_comment_update_failed);
            activity.handleError(model.getException());
            activity.addLoader.setVisibility(View.GONE);
            return;
        } else if (model.getData() != null) {
            activity.triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPIC_REPLY, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.COMMUNITY_REPLY_SUBMIT, null, null);
            // The data goes to JSON and back to get a CommunityTopicCommentEntity that can be
            // changed before it is returned.
            String json = AddEditTopicCommentActivity.getGson(activity).toJson(model.getData());
            CommunityTopicCommentEntity entity = AddEditTopicCommentActivity.getGsonHelper(activity).fromJson(json, CommunityTopicCommentEntity.class);
            // With reply type 0 and a non-empty parentCommentId, the entity is given the parent's
            // id and marked as a reply; otherwise the server's id is kept.
            if (AddEditTopicCommentActivity.getReplyType(activity) == 0 && !TextUtils.isEmpty(activity.parentCommentId)) {
                entity.setCommentId(activity.parentCommentId);
                entity.setReply(true);
            }

            Intent intent = new Intent();
            // The caller reads these extras by key; isEdited is true only when the edit state is
            // exactly 1.
            intent.putExtra("comment", AddEditTopicCommentActivity.getCommentGson(activity).toJson(entity));
            intent.putExtra("position", AddEditTopicCommentActivity.getPosition(activity));
            intent.putExtra("isEdited", AddEditTopicCommentActivity.getEditState(activity) == 1);
            activity.setResult(Activity.RESULT_OK, intent);
            // Result type 0 shows the added toast; any other value shows the updated toast.
            Toast.makeText(activity, AddEditTopicCommentActivity.getResultType(activity) == 0 ? R.string.DeskPortal_Toastmsg_comment_added_success : R.string.DeskPortal_Toastmsg_comment_update_success, Toast.LENGTH_SHORT).show();
        }

        // Reached after a data result or when the wrapper holds neither data nor exception.
        activity.finish();
    }
}
