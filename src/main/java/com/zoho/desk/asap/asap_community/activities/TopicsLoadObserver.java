/*
 * Appends one loaded page of topics to the drafts list adapter, refreshes the list, and sets
 * whether more topics can be loaded before marking the load finished.
 */
package com.zoho.desk.asap.asap_community.activities;

import androidx.lifecycle.Observer;

import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.response.DeskTopicsList;

import java.util.ArrayList;

import community.topics.ui.TopicDraftsListAdapter;

public final class TopicsLoadObserver implements Observer {
    public final TopicsLoadMoreListener owner;

    public TopicsLoadObserver(TopicsLoadMoreListener topicsLoadMoreListener) {
        owner = topicsLoadMoreListener;
    }

    @Override
    public final void onChanged(Object obj) {
        // obj must be a DeskTopicsList with non-null data, or addAll throws NullPointerException.
        DeskTopicsList deskTopicsList = (DeskTopicsList) obj;
        TopicDraftsListAdapter adapter = (TopicDraftsListAdapter)this.owner.activity.s.getAdapter();
        ArrayList<CommunityTopic> data = deskTopicsList.getData();
        adapter.topics.addAll(data);
        adapter.notifyDataSetChanged();
        // The load-more listener is set again on every page. With the fixed page size of 5, a page
        // of 5 topics keeps loading on, while a page of 4 turns it off.
        adapter.setLoadMoreListener(this.owner.activity.loadMoreListener);
        // A full page means more topics may follow
        adapter.setHasLoadMoreData(deskTopicsList.getData().size() == 5);
        adapter.setLoadMoreFinished();

    }
}
