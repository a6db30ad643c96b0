package com.zoho.desk.asap.asap_community.entities;

import com.zoho.desk.asap.api.response.CommunityTopic;

/**
 * A community topic as the community screens hold it (a topic being read, or a draft being
 * edited).
 */
public class CommunityTopicEntity extends CommunityTopic {
}
