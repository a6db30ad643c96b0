package com.melvinia.beacon.internal.domain.model

/** An agent's reply in a conversation, as its push brings it. */
data class BeaconConversationReplyNotification(
    val conversationId: String,
    val title: String?,
    val body: String,
    val agentName: String?,
    val agentPhotoUrl: String?,
) {
    companion object {
        /** Reads the push data; a push without a conversation id or a body fails. */
        fun from(data: Map<String, Any?>): BeaconConversationReplyNotification =
            BeaconConversationReplyNotification(
                conversationId = data.getValue("conversationId") as String,
                title = data["twi_title"] as String?,
                body = data.getValue("twi_body") as String,
                agentName = data["agentDisplayName"] as String?,
                agentPhotoUrl = data["agentPhotoUrl"] as String?,
            )
    }
}
