package com.melvinia.beacon.internal.presentation.ui.home

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.action.Ask
import com.melvinia.beacon.internal.presentation.common.widget.AgentsView
import com.melvinia.beacon.ui.R
import model.AgentList
import views.setVisible

/**
 * The ask tab: the agents, then send a message, chat (while agents are available) and the earlier
 * conversations (when there are any).
 */
class AskChooserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val agentsView = AgentsView(context).also { it.id = R.id.askChooserAgents }
    val messageButton = Button(context).apply { id = R.id.askChooserMessage; setText(R.string.hs_beacon_send_message) }
    val chatButton = Button(context).apply { id = R.id.askChooserChat; setText(R.string.hs_beacon_start_chat) }
    val previousMessagesButton = Button(context).apply { id = R.id.askChooserPreviousMessages; setText(R.string.hs_beacon_previous_messages) }
    val unavailableText = TextView(context).apply { setText(R.string.hs_beacon_ask_unavailable); visibility = GONE }

    init {
        orientation = VERTICAL
        listOf(agentsView, messageButton, chatButton, previousMessagesButton, unavailableText).forEach { addView(it) }
    }

    fun setUp(onMessage: () -> Unit, onChat: () -> Unit, onPreviousMessages: () -> Unit) {
        messageButton.setOnClickListener { onMessage() }
        chatButton.setOnClickListener { onChat() }
        previousMessagesButton.setOnClickListener { onPreviousMessages() }
    }

    fun render(ask: Ask) {
        unavailableText.setVisible(false)
        messageButton.setVisible(true)
        agentsView.renderAgents(ask.agents as AgentList)
        chatButton.setVisible(ask.chatAgentsAvailable)
        previousMessagesButton.setVisible(ask.hasPreviousMessages)
    }

    /** Neither a message nor a chat can be started. */
    fun renderUnavailable() {
        listOf(messageButton, chatButton, previousMessagesButton).forEach { it.setVisible(false) }
        unavailableText.setVisible(true)
    }
}
