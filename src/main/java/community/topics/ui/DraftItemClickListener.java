/*
 * Routes clicks on a draft row to the activity held by the row's adapter. Mode 0 is the delete
 * button, set by TopicDraftViewHolder; it reports the draft id from the view tag and the row's
 * adapter position. Any other mode reports a plain item click with the id alone.
 */
package community.topics.ui;

import android.view.View;

import com.zoho.desk.asap.asap_community.utils.CommunityFragmentContract;

public final class DraftItemClickListener implements View.OnClickListener {

    public final TopicDraftViewHolder holder;
    // 0: delete button, otherwise: the draft item itself
    public final int mode;

    public DraftItemClickListener(TopicDraftViewHolder holder, int i) {
        this.mode = i;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (mode != 0) {
            CommunityFragmentContract.TopicDraftsListAdapterContract listenerContract = holder.adapter.activity;
            if (listenerContract != null) {
                // The tag holds the draft id stored when the row was bound. Neither branch does
                // anything while the adapter has no activity set.
                listenerContract.onDraftsListItemClicked((String) view.getTag());
                return;
            }
            return;
        }
        CommunityFragmentContract.TopicDraftsListAdapterContract listenerContract = holder.adapter.activity;
        if (listenerContract != null) {
            listenerContract.onDraftsItemDeleteClicked((String) view.getTag(), holder.getAdapterPosition());
        }
    }
}
