package screen

import app.chat.action.ValueAction
import beaconmvi.ActionHost

/** What the conversations screen asks of its reducer: the first page, a later page, one conversation. */
object LoadConversations : ActionHost

typealias LoadConversationsPage = ValueAction

val LoadConversationsPage.page: Int get() = value

data class ConversationSelected(val conversationId: String) : ActionHost
