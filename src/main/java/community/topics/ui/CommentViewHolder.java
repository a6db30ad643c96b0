package community.topics.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.asap_community.R;

/** A comment (or a reply to one) under a community topic, with its options button. */
public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final TopicDetailsAdapter adapter;
    public final View commentLayout;
    public final View replyIndicatorView;
    public final ImageView personLogoView;
    public final TextView personImageView;
    public final TextView timeView;
    public final TopicContentView contentView;
    public final TextView nameView;
    public final ViewGroup attachmentsView;
    public final View attachmentsDivider;
    public final View replyView;

    public CommentViewHolder(TopicDetailsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        commentLayout = view;
        replyIndicatorView = view.findViewById(R.id.comment_reply_indicator);
        personLogoView = view.findViewById(R.id.comment_person_image);
        personImageView = view.findViewById(R.id.comment_person_logo);
        timeView = view.findViewById(R.id.comment_time);
        contentView = view.findViewById(R.id.comment_content);
        nameView = view.findViewById(R.id.comment_person_name);
        attachmentsView = view.findViewById(R.id.comment_attachments);
        attachmentsDivider = view.findViewById(R.id.comment_attachments_divider);
        replyView = view.findViewById(R.id.comment_options);
    }
}
