package callbacks;

import com.zoho.desk.asap.asap_community.entities.CommunityTopicEntity;

/** Told the community topic a visitor chose to delete or edit from its menu. */
public interface TopicDetailsCallback {
    void deleteTopic(String topicId);

    void editTopic(CommunityTopicEntity topic);
}
