package com.melvinia.beacon.internal.presentation.ui.chat

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.leanback.transition.c_2
import com.melvinia.beacon.ui.R

/** How the chat header stands: before any agent is known, with or without agents, an agent in it (7, 8), ended. */
enum class ChatState {
    ENTRY_POINT,
    NO_AGENTS_EXPANDED,
    NO_AGENTS_COLLAPSED,
    AGENTS_EXPANDED,
    AGENTS_COLLAPSED,
    CHAT_ENDED,
    RATE_CHAT,
    AGENT_ASSIGNED_EXPANDED,
    AGENT_ASSIGNED_COLLAPSED,
}

/** A move of the chat header between two of its states; shown again, it goes back. */
open class ChatHeader(val from: ChatState, val to: ChatState) : c_2(5, 0)

object EntryPointHeader : ChatHeader(ChatState.ENTRY_POINT, ChatState.AGENT_ASSIGNED_EXPANDED)
object EntryPointExpandHeader : ChatHeader(ChatState.ENTRY_POINT, ChatState.AGENTS_EXPANDED)
object EntryPointCollapseHeader : ChatHeader(ChatState.ENTRY_POINT, ChatState.NO_AGENTS_EXPANDED)
object NoAgentsCollapsedHeader : ChatHeader(ChatState.NO_AGENTS_COLLAPSED, ChatState.AGENT_ASSIGNED_COLLAPSED)
object NoAgentsExpandedEntryHeader : ChatHeader(ChatState.NO_AGENTS_EXPANDED, ChatState.AGENT_ASSIGNED_EXPANDED)
object NoAgentsExpandedHeader : ChatHeader(ChatState.NO_AGENTS_EXPANDED, ChatState.AGENTS_EXPANDED)
object NoAgentsCollapsedEndedHeader : ChatHeader(ChatState.NO_AGENTS_COLLAPSED, ChatState.AGENTS_COLLAPSED)
object AgentsCollapsedHeader : ChatHeader(ChatState.AGENTS_COLLAPSED, ChatState.AGENT_ASSIGNED_COLLAPSED)
object AgentsCollapsedEntryHeader : ChatHeader(ChatState.AGENTS_COLLAPSED, ChatState.NO_AGENTS_COLLAPSED)
object AgentsExpandedHeader : ChatHeader(ChatState.AGENTS_EXPANDED, ChatState.AGENT_ASSIGNED_EXPANDED)

/**
 * Moves the chat header between its states: the team's avatars show while agents are, the
 * assigned agent's name and avatar while one is in the chat; close leaves the chat.
 */
class ChatHeaderPresenter(private val layout: MotionLayout, private val onClose: () -> Unit) {
    var state: ChatState = ChatState.ENTRY_POINT
        private set

    fun showHeader(header: c_2?, withDelay: Boolean) {
        val move = header as? ChatHeader ?: return
        state = if (state == move.to) move.from else move.to
        val show = { render() }
        if (withDelay) layout.postDelayed(show, DELAY_MS) else show()
    }

    private fun render() {
        val assigned = state == ChatState.AGENT_ASSIGNED_EXPANDED || state == ChatState.AGENT_ASSIGNED_COLLAPSED
        val agents = state == ChatState.AGENTS_EXPANDED || state == ChatState.AGENTS_COLLAPSED
        (layout.findViewById(R.id.headerAvatars) as View?)?.visibility = if (agents) View.VISIBLE else View.GONE
        (layout.findViewById(R.id.assignedAgentAvatar) as View?)?.visibility = if (assigned) View.VISIBLE else View.GONE
        (layout.findViewById(R.id.assignedAgentName) as View?)?.visibility = if (assigned) View.VISIBLE else View.GONE
        (layout.findViewById(R.id.assignedAgentBadge) as View?)?.visibility = if (assigned) View.VISIBLE else View.GONE
    }

    fun close() = onClose()

    companion object {
        private const val DELAY_MS = 300L

        /** The header that shows the given state again as it is. */
        fun headerFor(state: ChatState): c_2 = ChatHeader(state, state)
    }
}
