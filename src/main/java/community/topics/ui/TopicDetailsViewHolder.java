package community.topics.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.asap_community.R;

/** The topic row of a topic's details: the topic with its author, time, status and attachments. */
public final class TopicDetailsViewHolder extends RecyclerView.ViewHolder {
    public final TopicDetailsAdapter adapter;
    public final ViewGroup attachmentsView;
    public final View dividerView;
    public final ImageView typeIconView;
    public final TopicContentView contentView;
    public final ImageView personLogoView;
    public final TextView personImageView;
    public final TextView subjectView;
    public final TextView riserNameView;
    public final TextView updateDateView;
    public final TextView statusView;
    public final View optionsView;

    public TopicDetailsViewHolder(TopicDetailsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        attachmentsView = view.findViewById(R.id.topic_attachments);
        dividerView = view.findViewById(R.id.topic_attachments_divider);
        typeIconView = view.findViewById(R.id.topic_type_icon);
        contentView = view.findViewById(R.id.topic_content);
        personLogoView = view.findViewById(R.id.topic_person_image);
        personImageView = view.findViewById(R.id.topic_person_logo);
        subjectView = view.findViewById(R.id.topic_subject);
        riserNameView = view.findViewById(R.id.topic_riser_name);
        updateDateView = view.findViewById(R.id.topic_update_date);
        statusView = view.findViewById(R.id.topic_status);
        optionsView = view.findViewById(R.id.topic_options);
    }
}
