package com.zoho.desk.asap.asap_tickets.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zoho.desk.asap.R;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.api.response.TicketComment;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.common.activities.AddEditReplyBaseActivity;
import com.zoho.desk.asap.common.activities.AddEditReplyRunnable;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.asap.common.utils.ZDeskEvents;

import java.util.ArrayList;
import java.util.HashMap;

import app.ticket.form.CommentSubmitCallback;
import app.ticket.form.ReplyAddedCallback;

/**
 * Writes a reply to a ticket, or a comment on it (a new one, or an edit of the commentId given).
 */
public class TicketReplyActivity extends AddEditReplyBaseActivity {

    public String ticketId;
    public String commentId;
    /** The draft reply this screen goes on with (sent in its place), or null. */
    public String threadId;
    public boolean isComment;
    public int position;
    /** 0 for a new reply or comment, 1 for an edit. */
    public int editMode;
    public ZDeskEvents.SourceOfTheEvent eventSource;
    /** A draft reply's attachments, kept with it. */
    public final ArrayList<ASAPAttachment> draftAttachments = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ticket_reply);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ticketId = getIntent().getStringExtra("ticketId");
        commentId = getIntent().getStringExtra("commentId");
        isComment = "comment".equals(getIntent().getStringExtra("type"));
        position = getIntent().getIntExtra("position", -1);
        threadId = getIntent().getStringExtra("threadId");
        editMode = commentId != null || threadId != null ? 1 : 0;
        content = findViewById(R.id.reply_content);
        addLoader = findViewById(R.id.reply_loader);
        attachmentsLinearLayout = findViewById(R.id.deskTicketAttachmentLayout);
        content.setText(getIntent().getStringExtra("content"));
        content.post(new AddEditReplyRunnable(this, 0));
        if (threadId != null) {
            // the draft's text and attachments, fetched again (ResultObserver kind 7)
            MutableLiveData draft = new MutableLiveData();
            draft.observe(this, new app.ui.observer.ResultObserver(this, 7));
            ZDPortalTicketsAPI.getThreadDetails(new com.zoho.desk.asap.asap_tickets.callbacks.ThreadDetailsCacheCallback(draft,
                    com.zoho.desk.asap.asap_tickets.callbacks.TicketRepository.getInstance(getApplicationContext()), new DeskModelWrapper(), threadId), ticketId, threadId, null);
        }
        findViewById(R.id.reply_send).setOnClickListener(view -> send());
    }

    public static void showReplyError(TicketReplyActivity activity, int message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showCommentError(TicketReplyActivity activity, int message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static int getReplyPosition(TicketReplyActivity activity) {
        return activity.position;
    }

    public static int getReplyEditMode(TicketReplyActivity activity) {
        return activity.editMode;
    }

    public static int getCommentPosition(TicketReplyActivity activity) {
        return activity.position;
    }

    public static int getCommentEditMode(TicketReplyActivity activity) {
        return activity.editMode;
    }

    public static int getCommentModeOnFailure(TicketReplyActivity activity) {
        return activity.editMode;
    }

    public static int getCommentModeOnSuccess(TicketReplyActivity activity) {
        return activity.editMode;
    }

    public static View getLoadingView(TicketReplyActivity activity) {
        return activity.addLoader;
    }

    /** The reply's text box, which a draft's text goes into. */
    public static EditText o(TicketReplyActivity activity) {
        return activity.content;
    }

    /** Puts a draft reply's text into the text box. */
    public void q(TicketThreadEntity thread, EditText textBox) {
        textBox.setText(thread.getContent());
    }

    /** Lists a draft reply's attachments under the text. */
    public void loadAttachment(ArrayList<ASAPAttachment> attachments) {
        draftAttachments.clear();
        if (attachments == null) {
            return;
        }
        draftAttachments.addAll(attachments);
        for (ASAPAttachment attachment : attachments) {
            TextView name = new TextView(this);
            name.setText(attachment.getName());
            attachmentsLinearLayout.addView(name);
        }
    }

    /**
     * Sends the text (nothing happens while it is empty): a reply comes back as a thread, a
     * comment as a comment, each to its observer.
     */
    public void send() {
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        new AddEditReplyRunnable(this, 1).run();
        HashMap<String, String> body = new HashMap<>();
        body.put("content", text);
        body.put("contentType", "plainText");
        final MutableLiveData liveData = new MutableLiveData();
        final DeskModelWrapper wrapper = new DeskModelWrapper();
        final Gson gson = new Gson();
        if (!isComment) {
            liveData.observe(this, new ReplyAddedCallback(this));
            ZDPortalCallback.ThreadDetailsCallback callback = new ZDPortalCallback.ThreadDetailsCallback() {
                @Override
                public void onThreadDetailsCallback(TicketThread thread) {
                    wrapper.setData(gson.fromJson(gson.toJson(thread), TicketThreadEntity.class));
                    liveData.setValue(wrapper);
                }

                @Override
                public void onException(ZDPortalException exception) {
                    wrapper.setException(exception);
                    liveData.setValue(wrapper);
                }
            };
            if (threadId != null) {
                ZDPortalTicketsAPI.sendDraft(callback, ticketId, threadId, body, null);
            } else {
                ZDPortalTicketsAPI.addReply(callback, ticketId, body, null);
            }
            return;
        }
        liveData.observe(this, new CommentSubmitCallback(this));
        ZDPortalCallback.TicketCommentCallback callback = new ZDPortalCallback.TicketCommentCallback() {
            @Override
            public void onTicketComment(TicketComment comment) {
                wrapper.setData(gson.fromJson(gson.toJson(comment), TicketCommentEntity.class));
                liveData.setValue(wrapper);
            }

            @Override
            public void onException(ZDPortalException exception) {
                wrapper.setException(exception);
                liveData.setValue(wrapper);
            }
        };
        if (editMode == 1) {
            ZDPortalTicketsAPI.updateComment(callback, ticketId, commentId, body, null);
        } else {
            ZDPortalTicketsAPI.addComment(callback, ticketId, body, null);
        }
    }
}
