/*
 * When the topic drafts list asks for more, it requests topics beyond those already shown and
 * hands the result to a TopicsLoadObserver, which appends them.
 */
package com.zoho.desk.asap.asap_community.activities;

import com.zoho.desk.asap.asap_community.viewmodels.TopicsViewModel;
import com.zoho.desk.asap.common.adapters.DeskLoadmoreAdapter;

import community.topics.ui.TopicDraftsListAdapter;

public final class TopicsLoadMoreListener implements DeskLoadmoreAdapter.OnLoadMoreListener {
      public final AddEditTopicActivity activity;

      public TopicsLoadMoreListener(AddEditTopicActivity addEditTopicActivity) {
            activity = addEditTopicActivity;
      }

      @Override
      public final void onLoadMore() {

            // The argument is the loaded count plus one; for example, 10 topics already loaded
            // give getTopics(11).
            int size = ((TopicDraftsListAdapter) activity.s.getAdapter()).topics.size();
            TopicsViewModel.getTopics(size + 1).observe(activity, new TopicsLoadObserver(TopicsLoadMoreListener.this));
      }
}
