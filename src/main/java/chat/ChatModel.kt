package chat

/** Where a chat session stands, and why a chat ended. */
object ChatModel {
    enum class ChatSessionState { IDLE, CREATED, AWAITING_AGENT, STARTED, MISSING_EMAIL, FINISHED }

    enum class ChatEndReason {
        NO_AGENTS_AVAILABLE,
        AGENT_END_CHAT,
        STALE_UNASSIGNED,
        STALE_USER_ACTIVITY,
        USER_END_CHAT,
        USER_END_CHAT_UNASSIGNED,
    }
}
