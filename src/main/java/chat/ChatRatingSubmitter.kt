/*
 * Sends a chat rating score and comment to the chat API, returning IdleState on success and
 * ErrorState wrapping whatever was thrown.
 */
package chat

import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import rating.ChatRating.Score

class ChatRatingSubmitter(
    val chatApi: ChatApiClient
) {
    suspend fun submitRating(rating: Score, comment: String): ChatResult {
        return try {
            chatApi.rateChat(rating.value(), comment)
            IdleState.INSTANCE
        } catch (throwable: Throwable) {
            ErrorState(throwable)
        }
    }
}
