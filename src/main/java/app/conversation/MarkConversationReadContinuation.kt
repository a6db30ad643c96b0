/*
 * Marks the reducer's current conversation as read and forwards hapticFeedback to the attachment
 * use case.
 */
package app.conversation

import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationReducer

internal suspend fun ConversationReducer.markConversationRead(hapticFeedback: String) {
    val id = conversationId
    attachmentUseCase.markRead(id, hapticFeedback)
}
