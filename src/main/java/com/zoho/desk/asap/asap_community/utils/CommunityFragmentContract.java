package com.zoho.desk.asap.asap_community.utils;

/**
 * How the community lists talk to the screens that hold them.
 */
public interface CommunityFragmentContract {

    interface TopicListFragmentAdapterContract {
        /** A topic row was tapped: its id, category, whether it is locked, and the topic as JSON. */
        void onTopicItemClicked(String topicId, String categoryId, boolean isLocked, String topicData);
    }

    interface TopicDraftsListAdapterContract {
        void onDraftsListItemClicked(String topicId);

        void onDraftsItemDeleteClicked(String topicId, int position);
    }
}
