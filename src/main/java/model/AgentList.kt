package model

import java.io.Serializable

/** An agent as the screens show one: name, initials and photo URL. */
data class AgentUi(val name: String, val initials: String, val image: String?) : Serializable

/** The agents a screen shows in its header. */
data class AgentList(val agents: List<AgentUi>) : Serializable {
    /** The agents, as the chat header reads them. */
    val members: Lazy<List<AgentUi>> get() = lazyOf(agents)
}
