package com.zoho.desk.asap.asap_community.utils;

/**
 * How the community lists talk to the screens that hold them.
 */
public interface CommunityFragmentContract {

    interface TopicListFragmentAdapterContract {
    }

    interface TopicDraftsListAdapterContract {
        void onDraftsListItemClicked(String topicId);

        void onDraftsItemDeleteClicked(String topicId, int position);
    }
}
