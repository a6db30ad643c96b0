package com.melvinia.beacon.internal.domain.model

/** Tells the help's pushes apart by what they carry: a conversation's reply names its conversation, a chat's push its chat. */
class BeaconNotification private constructor() {
    companion object {
        fun isConversation(data: Map<*, *>): Boolean = data.containsKey(ACTION) && data.containsKey("conversationId")

        fun isChat(data: Map<*, *>): Boolean = data.containsKey(ACTION) && data.containsKey("chatId")

        private const val ACTION = "twi_action"
    }
}
