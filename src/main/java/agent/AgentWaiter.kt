package agent

import chat.HelpBotTypingIndicator

/** While a new chat is set up and waits for an agent, the help bot shows that it is typing. */
class AgentWaiter(private val typingIndicator: HelpBotTypingIndicator) {
    suspend fun waitForAgent() = typingIndicator.updateTypingIndicator(true)
}
