package com.zoho.desk.asap.asap_community.entities;

import com.zoho.desk.asap.api.response.CommunityTopicComment;

/**
 * A topic comment as the community screens hold it.
 */
public class CommunityTopicCommentEntity extends CommunityTopicComment {
}
