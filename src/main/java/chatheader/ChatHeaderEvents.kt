package chatheader

import chatmodel.AssignedAgent
import com.melvinia.beacon.internal.domain.model.BeaconAgent

/** What the chat screen tells the chat header's reducer. */
sealed class ChatHeaderAction

/** The team's agents are known. */
class AgentsLoadedEvent(val agents: List<BeaconAgent>) : ChatHeaderAction()

/** An agent took the chat. */
class AgentAssignedEvent(val agent: AssignedAgent?) : ChatHeaderAction()

/** The assigned agent left; the team's agents are shown again. */
class AgentLeftEvent(val agents: List<BeaconAgent>) : ChatHeaderAction()

/** The chat ended; closeChat also closes the screen. */
class ChatEndedEvent(val closeChat: Boolean) : ChatHeaderAction()

/** The screen is ready for the header to pick its look. */
object ActivityReadyEvent : ChatHeaderAction()

/** What the chat header's reducer tells its view once. */
sealed class ChatHeaderViewEvent

object ExpandEvent : ChatHeaderViewEvent()

object CollapseEvent : ChatHeaderViewEvent()

object ShowAgentsEffect : ChatHeaderViewEvent()

object CloseChatEffect : ChatHeaderViewEvent()

object ResetEvent : ChatHeaderViewEvent()

class AgentsVisibilityChangedEvent(val visible: Boolean) : ChatHeaderViewEvent()
