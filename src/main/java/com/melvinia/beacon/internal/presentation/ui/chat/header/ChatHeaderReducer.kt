/*
 * Turns chat header actions into new header view states and one-off view events. reduce checks
 * each action against the current state. When something changed, it posts a replacement state
 * through StateDispatcher and then sends an event that tells the view which header layout to pick.
 * Heading texts come from strings.text with a resource id, a configured label and a literal
 * fallback. The assigned agent recorded before the action decides several branches, so repeating
 * an action with the same data posts nothing.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.header

import chatheader.ActivityReadyEvent
import chatheader.AgentAssignedEvent
import chatheader.AgentLeftEvent
import chatheader.AgentsLoadedEvent
import chatheader.AgentsVisibilityChangedEvent
import chatheader.ChatEndedEvent
import chatheader.ChatHeaderAction
import chatheader.ChatHeaderViewEvent
import chatheader.CloseChatEffect
import chatheader.CollapseEvent
import chatheader.ExpandEvent
import chatheader.ResetEvent
import chatheader.ShowAgentsEffect
import com.melvinia.beacon.ui.R
import com.melvinia.common.mvi.MviReducer
import io.grpc.internal.k_2
import store.ViewModelScope
import com.melvinia.common.mvi.StateDispatcher
import status.HeaderStatus
import app.dispatch4.ChatHeaderStrings
import viewstate.ChatHeaderViewState

class ChatHeaderReducer(
    scope: ViewModelScope,
    val strings: ChatHeaderStrings
) : MviReducer<ChatHeaderAction, ChatHeaderViewState, ChatHeaderViewEvent>(scope) {

    override val stateKey: String get() = "ChatHeaderReducer"

    /**
     * Starts with INITIAL status, empty texts and no agents. renderState in the view draws nothing
     * for INITIAL, so the header stays as laid out until the first real action.
     */
    override fun createInitialState(): ChatHeaderViewState {
        return ChatHeaderViewState(
            status = HeaderStatus.INITIAL,
            title = "",
            subtitle1 = "",
            agents = null,
            assignedAgent = null,
        )
    }

    override fun reduce(
        action: ChatHeaderAction,
        state: ChatHeaderViewState
    ) {
        // Captured before the when so that every branch compares against the agent that was
        // assigned when the action arrived.
        val prevAssignedAgent = state.assignedAgent

        when (action) {
            is AgentsLoadedEvent -> {
                val newAgents = k_2.f(action.agents)

                // Reloading an unchanged agent list posts no state and sends no expand or collapse
                // event.
                if (state.agents != newAgents) {
                    StateDispatcher.postState(
                        reducer = this,
                        state = state.copy(
                            status = HeaderStatus.AGENTS,
                            title = strings.text(
                                R.string.hs_beacon_chat_heading,
                                strings.labels.chatHeadingTitle,
                                "Chat with our team"
                            ),
                            subtitle1 = strings.text(
                                R.string.hs_beacon_nothing_found,
                                strings.labels.chatHeadingSublabel,
                                "We’ll be with you soon"
                            ),
                            agents = newAgents,
                        )
                    )

                    // Expand or collapse happens only while no agent is assigned. With no assigned
                    // agent, two members give ExpandEvent and zero members give CollapseEvent.
                    // With an assigned agent the new list is still posted, but no event is sent.
                    if (prevAssignedAgent == null) {
                        val event = if (newAgents.members.value.isNotEmpty()) ExpandEvent else CollapseEvent
                        sendEvent(event)
                    }
                }
            }
            is AgentAssignedEvent -> {
                val agent = action.agent

                // Assigning the agent already held is ignored. A first or different agent sets
                // AGENT_ASSIGNED and sends ShowAgentsEffect.
                if (prevAssignedAgent != agent) {
                    StateDispatcher.postState(
                        reducer = this,
                        state = state.copy(
                            status = HeaderStatus.AGENT_ASSIGNED,
                            assignedAgent = agent,
                        )
                    )

                    sendEvent(ShowAgentsEffect)
                }
            }
            is AgentLeftEvent -> {
                // An AgentLeftEvent that arrives while no agent is assigned is dropped without any
                // state or event.
                if (prevAssignedAgent != null) {
                    val newAgents = k_2.f(action.agents)
                    val showAgents = newAgents.members.value.isNotEmpty()

                    // A whole new state is built instead of a copy. This resets both headings to
                    // the agents texts and clears assignedAgent.
                    StateDispatcher.postState(
                        reducer = this,
                        state = ChatHeaderViewState(
                            status = HeaderStatus.AGENT_LEFT,
                            title = strings.text(
                                R.string.hs_beacon_chat_heading,
                                strings.labels.chatHeadingTitle,
                                "Chat with our team"
                            ),
                            subtitle1 = strings.text(
                                R.string.hs_beacon_nothing_found,
                                strings.labels.chatHeadingSublabel,
                                "We’ll be with you soon"
                            ),
                            agents = newAgents,
                            assignedAgent = null,
                        )
                    )

                    // visible is true when the remaining list has at least one member. The view
                    // uses it to choose between the agents header and the no-agents header.
                    sendEvent(AgentsVisibilityChangedEvent(visible = showAgents))
                }
            }
            is ChatEndedEvent -> {
                // Only status and title change, so agents, subtitle and assignedAgent keep their
                // earlier values. The title is read straight from resources, with no configured
                // label or fallback.
                StateDispatcher.postState(
                    reducer = this,
                    state = state.copy(
                        status = HeaderStatus.ENDED,
                        title = strings.resources.getString(R.string.hs_beacon_chat_ended_title),
                    )
                )
                if (action.closeChat) {
                    sendEvent(CloseChatEffect)
                }
            }

            is ActivityReadyEvent -> {
                // No state is posted here. ResetEvent lets the view choose a header again from the
                // presenter's current state.
                sendEvent(ResetEvent)
            }
        }
    }
}
