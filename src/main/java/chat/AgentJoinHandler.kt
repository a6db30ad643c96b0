/*
 * Handles an agent joining the chat. The agent is saved locally, and a connected line naming the
 * agent is sent. The help bot's typing event is removed. The session is then marked started before
 * a Started event carrying the agent is posted.
 */
package chat

import app.dispatch4.ChatHeaderStrings
import chat.helpbot.ChatStateMachine
import chat.helpbot.Started
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.melvinia.beacon.internal.presentation.extensions.formatName
import com.melvinia.beacon.ui.R
import chatdata.ChatLocalSource
import chat.ChatModel.ChatSessionState

class AgentJoinHandler(
    private val session: ChatStateMachine,
    private val userRepository: ChatLocalSource,
    private val resources: ChatHeaderStrings,
    private val messageSender: LineItemSender
) {
    suspend fun onAgentJoined(agent: UserApi) {
        userRepository.saveUser(agent)
        // An agent with no display name is shown under a fixed string resource instead.
        val agentName = agent.displayName
            ?: resources.resources.getString(R.string.hs_beacon_chat_agent_name_if_missing)
        val connectedMessage = resources.getString(
            R.string.hs_beacon_chat_connected,
            resources.strings.chatConnected.formatName(agentName),
            "Connected to {{ name }}".formatName(agentName)
        )
        // The help bot's typing, shown while the chat waited for an agent, gives way to the agent.
        messageSender.chatEvents.dao.deleteEvent("HELP_BOT_IS_TYPING_EVENT_ID")
        messageSender.sendLineItem(connectedMessage)
        // The state is set before Started is posted, so the stored state already reads STARTED
        // when the event goes out.
        session.stateStore.setState(ChatSessionState.STARTED)
        session.events.postValue(Started(agent))
    }
}
