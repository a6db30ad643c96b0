package com.zoho.desk.asap.asap_community.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCommunityAPI;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.common.activities.AddEditReplyBaseActivity;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

/**
 * Writes a comment on a community topic, a reply to a comment (parentCommentId), or an edit of
 * the user's comment (commentId); the result goes back to the topic's screen.
 */
public class AddEditTopicCommentActivity extends AddEditReplyBaseActivity {

    public String topicId;
    public String commentId;
    public String parentCommentId;
    public int position;
    /** 0 for a new comment or reply, 1 for an edit. */
    public int editMode;
    public final Gson gson = new Gson();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.zoho.desk.asap.R.layout.activity_ticket_reply);
        setSupportActionBar((Toolbar) findViewById(com.zoho.desk.asap.R.id.toolbar));
        topicId = getIntent().getStringExtra("topicId");
        commentId = getIntent().getStringExtra("commentId");
        parentCommentId = getIntent().getStringExtra("parentCommentId");
        position = getIntent().getIntExtra("position", -1);
        editMode = commentId != null ? 1 : 0;
        content = findViewById(com.zoho.desk.asap.R.id.reply_content);
        addLoader = findViewById(com.zoho.desk.asap.R.id.reply_loader);
        attachmentsLinearLayout = findViewById(com.zoho.desk.asap.R.id.deskTicketAttachmentLayout);
        content.setText(getIntent().getStringExtra("content"));
        findViewById(com.zoho.desk.asap.R.id.reply_send).setOnClickListener(view -> send());
    }

    public static void showError(AddEditTopicCommentActivity activity, int message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static int getActionType(AddEditTopicCommentActivity activity) {
        return activity.editMode;
    }

    public static int getResultType(AddEditTopicCommentActivity activity) {
        return activity.editMode;
    }

    public static int getEditState(AddEditTopicCommentActivity activity) {
        return activity.editMode;
    }

    /** 0 when this is a reply to a comment (parentCommentId) being added. */
    public static int getReplyType(AddEditTopicCommentActivity activity) {
        return activity.editMode;
    }

    public static int getPosition(AddEditTopicCommentActivity activity) {
        return activity.position;
    }

    public static Gson getGson(AddEditTopicCommentActivity activity) {
        return activity.gson;
    }

    public static Gson getGsonHelper(AddEditTopicCommentActivity activity) {
        return activity.gson;
    }

    public static Gson getCommentGson(AddEditTopicCommentActivity activity) {
        return activity.gson;
    }

    /** Sends the text (nothing happens while it is empty); the answer goes to CommentSubmitCallback. */
    public void send() {
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        addLoader.setVisibility(android.view.View.VISIBLE);
        JsonObject comment = new JsonObject();
        comment.addProperty("content", text);
        final MutableLiveData liveData = new MutableLiveData();
        final DeskModelWrapper wrapper = new DeskModelWrapper();
        liveData.observe(this, new CommentSubmitCallback(this));
        if (editMode == 1) {
            ZDPortalCommunityAPI.updateComment(new ZDPortalCallback.CommunityUpdateCommentCallback() {
                @Override
                public void onTopicCommentUpdated(CommunityTopicComment updated) {
                    wrapper.setData(updated);
                    liveData.setValue(wrapper);
                }

                @Override
                public void onException(ZDPortalException exception) {
                    wrapper.setException(exception);
                    liveData.setValue(wrapper);
                }
            }, topicId, commentId, comment, null);
        } else {
            ZDPortalCommunityAPI.addComment(new ZDPortalCallback.CommunityAddCommentCallback() {
                @Override
                public void onTopicCommentAdded(CommunityTopicComment added) {
                    wrapper.setData(added);
                    liveData.setValue(wrapper);
                }

                @Override
                public void onException(ZDPortalException exception) {
                    wrapper.setException(exception);
                    liveData.setValue(wrapper);
                }
            }, topicId, parentCommentId, comment, null);
        }
    }
}
