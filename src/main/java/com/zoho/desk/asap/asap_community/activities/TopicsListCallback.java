/*
 * Fills the activity's list when a page of topics arrives. A null or empty result changes nothing.
 * Otherwise it stores the count on the activity, asks for the options menu to be rebuilt, and sets
 * a fresh TopicDraftsListAdapter holding the topics on activity.s, with load-more offered only for
 * a full page.
 */
package com.zoho.desk.asap.asap_community.activities;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.zoho.desk.asap.api.response.DeskTopicsList;

import community.topics.ui.TopicDraftsListAdapter;

public final class TopicsListCallback implements Observer<DeskTopicsList> {

    public final AddEditTopicActivity activity;

    public TopicsListCallback(AddEditTopicActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable DeskTopicsList topicsList) {

        // A null list or a count of 0 leaves the current adapter and menu untouched.
        if (topicsList != null && topicsList.getCount() > 0) {

            activity.t = topicsList.getCount();
            // Requested after the count is stored, so the rebuilt menu is created after that value
            // changes.
            activity.supportInvalidateOptionsMenu();
            // A new adapter is built on each call, replacing whatever list was shown before rather
            // than appending to it.
            TopicDraftsListAdapter adapter = new TopicDraftsListAdapter(activity.getApplicationContext(), activity.s, activity.loadMoreListener);
            adapter.activity = activity;
            adapter.topics.addAll(topicsList.getData());
            adapter.notifyDataSetChanged();
            // Load-more is offered only when exactly 5 topics came back; a page of 3 is taken as
            // the last one.
            adapter.setLoadMoreListener(activity.loadMoreListener);
            //noinspection ConstantConditions
            adapter.setHasLoadMoreData(topicsList.getData().size() == 5);
            adapter.setLoadMoreFinished();
            activity.s.setAdapter(adapter);
            // Notified again after attaching so the list draws the items added above.
            adapter.notifyDataSetChanged();

        }
    }
}
