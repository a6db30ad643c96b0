/*
 * Caches the views of one draft row and wires its two click targets. The delete button gets a
 * DraftItemClickListener in mode 0 and the meta area one in mode 1. Both read the draft id from
 * their view's tag, which is set at bind time.
 */
package community.topics.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.asap_community.R;

public final class TopicDraftViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout metaLayout;
    public final TextView subjectView;
    public final ImageView deleteButton;
    /**
     * Kept so the listeners can reach the adapter's activity.
     */
    public final TopicDraftsListAdapter adapter;


    public TopicDraftViewHolder(TopicDraftsListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        metaLayout = itemView.findViewById(R.id.desk_sdk_community_topic_draft_meta);
        subjectView = itemView.findViewById(R.id.desk_sdk_draft_subject);
        deleteButton = itemView.findViewById(R.id.desk_sdk_draft_delete);
        deleteButton.setOnClickListener(new DraftItemClickListener(this, 0));
        metaLayout.setOnClickListener(new DraftItemClickListener(this, 1));
    }
}
