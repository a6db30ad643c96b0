/*
 * Sends the current user's typing state over Pusher only when presence channels are ready.
 * Otherwise the update is dropped, not queued.
 */
package chat

import com.melvinia.beacon.internal.data.realtime.pusher.PusherService
import chatdata.ChatUserSource

class TypingSender(
    private val userProvider: ChatUserSource,
    private val pusherService: PusherService
) {
    suspend fun sendTypingStatus(isTyping: Boolean) {
        if (pusherService.isPresenceChannelsReady()) {
            val user = userProvider.currentUser()
            pusherService.sendUserTyping(user, isTyping)
        }
    }
}
