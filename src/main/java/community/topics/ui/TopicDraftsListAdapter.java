/*
 * Lists topic drafts by subject on top of the load-more adapter base. Each row's draft id is
 * stored as the tag of both its clickable views, so DraftItemClickListener can report which draft
 * was touched. Clicks only reach the owner once the activity field has been set.
 */
package community.topics.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.asap_community.R;
import com.zoho.desk.asap.asap_community.activities.AddEditTopicActivity;
import com.zoho.desk.asap.asap_community.activities.TopicsLoadMoreListener;
import com.zoho.desk.asap.common.adapters.DeskLoadmoreAdapter;

import java.util.ArrayList;

public final class TopicDraftsListAdapter extends DeskLoadmoreAdapter {

    public final Context context;
    /**
     * Holds CommunityTopic entries, and a null entry yields view type 1.
     */
    public final ArrayList topics = new ArrayList<>();
    public AddEditTopicActivity activity;

    public TopicDraftsListAdapter(Context context, RecyclerView recyclerView, TopicsLoadMoreListener onLoadMoreListener) {
        super(recyclerView, onLoadMoreListener);
        this.context = context;
    }

    /**
     * Type 0 is a real draft and type 1 is a null entry.
     */
    @Override
    public int getItemViewType(int i) {
        if (topics.get(i) != null) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder holder, int i) {
        // Only draft rows are bound; both tags must be refreshed on every bind because holders are
        // recycled.
        if (holder.getItemViewType() == 0) {
            TopicDraftViewHolder viewHolder = (TopicDraftViewHolder) holder;
            CommunityTopic topic = (CommunityTopic) topics.get(i);
            viewHolder.subjectView.setText(topic.getSubject());
            viewHolder.metaLayout.setTag(topic.getId());
            viewHolder.deleteButton.setTag(topic.getId());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 0: {
                view = inflater.inflate(R.layout.layout_topic_draft_list_holder, viewGroup, false);
                viewHolder = new TopicDraftViewHolder(this, view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size; the loading state adds no row here.
        int count = topics.size();
        isLoading();
        return count;
    }
}
