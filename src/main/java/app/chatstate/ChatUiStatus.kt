package app.chatstate

/** Where the chat screen stands. */
enum class ChatUiStatus { INITIAL, AGENTS_LOADED, AWAITING_AGENT, AGENT_ASSIGNED, AGENT_LEFT, MESSAGE, RATE_CHAT, ENDED }
