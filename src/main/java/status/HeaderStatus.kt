package status

/** What the chat header shows: nothing yet, the team's agents, the assigned agent, an agent gone, or the ended chat. */
enum class HeaderStatus {
    INITIAL,
    AGENTS,
    AGENT_ASSIGNED,
    AGENT_LEFT,
    ENDED,
}
