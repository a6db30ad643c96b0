package app.conversation2

import app.network.BeaconApi
import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi

/** The user's conversations from the API, a page at a time. */
class ConversationRepository(private val api: BeaconApi) {
    /** The page's conversations, whether more pages follow, and whether it is the first page. */
    suspend fun loadConversations(page: Int): Triple<List<ConversationPreviewApi>, Boolean, Boolean> {
        val result = api.listConversations(page)
        return Triple(result.items, result.hasMorePages, page == 1)
    }
}
