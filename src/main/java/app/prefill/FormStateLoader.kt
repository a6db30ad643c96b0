/*
 * Turns one page of conversations from the repository into a screen event, and returns the back
 * action without loading when conversations are disabled.
 */
package app.prefill

import app.chat.action.BackAction
import app.chat.action.Conversations
import app.chat.action.MoreConversations
import app.chat.action.RetryAction
import app.beacon.SdkSettings
import app.beacon.BeaconCore
import app.conversation2.ConversationRepository
import app.article3.ArticleEvent

class FormStateLoader(
    private val settings: SdkSettings,
    private val formRepository: ConversationRepository,
) {
    suspend fun loadFormState(matchFirstPage: Int): ArticleEvent {
        return if ((settings as BeaconCore).isConversationsEnabled()) {
            val (conversations, hasMorePages, initLoad) =
                formRepository.loadConversations(matchFirstPage)
            // The repository's initLoad flag picks the event: an empty first page gives the retry
            // action, while a later page gives MoreConversations even when empty.
            if (initLoad) {
                if (conversations.isEmpty()) RetryAction.INSTANCE
                else Conversations(conversations, hasMorePages)
            } else {
                MoreConversations(conversations, hasMorePages)
            }
        } else {
            BackAction.INSTANCE
        }
    }
}
